/*
 * bucketName delegates to name, so both read and write one value.
 */
package model

/**
 * One gallery folder (a MediaStore bucket): its name and the paths of its images.
 */
class AlbumFolder {
    var name: String? = null
    var bucketName by this::name
    var paths: ArrayList<String>? = null
}

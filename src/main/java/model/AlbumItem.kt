/*
 * position is declared outside the constructor, so equals and hashCode ignore it and copy starts
 * it at 0.
 */
package model

/**
 * One image of a gallery folder: its file path and a second label string. Two items are equal when
 * path and name are; position is where the item stands in the selection.
 */
data class AlbumItem(val path: String, val name: String) {
    var position = 0
}

/*
 * Passes only an adapter position, never the folder object.
 */
package callbacks

/**
 * The gallery screen an AlbumAdapter reports the tapped folder's position to.
 */
interface FolderSelectListener {
    fun onFolderSelected(position: Int)
}

/*
 * Implementers receive the AlbumItem object itself rather than its list position.
 */
package callbacks

import model.AlbumItem

/**
 * The gallery screen an AlbumListAdapter reports a tapped image to.
 */
interface AlbumListener {
    fun onAlbumItemClick(item: AlbumItem)
}

/*
 * Keeps only its kind tag; setup has an empty body and leaves the given activity as it is.
 */
package internal.coroutines

import android.app.Activity

/**
 * The companion helper of GalleryPickerActivity (kind 28) and AlbumAdapter (kind 29). Its
 * per-activity set-up hook has nothing to set up in this version of the app.
 */
class ActivityHelper(@JvmField val kind: Int, flags: Int) {
    fun setup(activity: Activity) {
    }
}

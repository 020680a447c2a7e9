/*
 * Binds each AlbumItem to a row inflated from img_single_album. A recycled row reuses the
 * ImageViewPair kept in its tag, and Glide loads the cover from the item's path. A check mark
 * shows when the item is in GalleryPickerActivity.selectedItems. That selection lives in a shared
 * static list rather than in the adapter, so a row shows a change only when getView runs for it
 * again. Each call attaches a new ActionClickListener with code 4 to the current item and holder.
 */
package app.history2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.cardview.widget.CardView
import app.handlers.ActionClickListener
import com.bumptech.glide.Glide
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity
import model.AlbumItem
import callbacks.AlbumListener

class AlbumListAdapter(private val context: Context, private val data: java.util.ArrayList<AlbumItem>,val albumListener: AlbumListener) : ArrayAdapter<AlbumItem>(context, R.layout.img_single_album, data) {

    private val layoutRes: Int = R.layout.img_single_album

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rootView = convertView
        val holder: ImageViewPair
        if (rootView == null) {
            // The context must be an Activity, or this cast throws when the first row is inflated.
            rootView = (context as Activity).layoutInflater.inflate(layoutRes, parent, false)

            holder = ImageViewPair()
            holder.coverView = rootView.findViewById(R.id.imageViewAlbumCover)
            holder.checkView = rootView.findViewById(R.id.imageViewChecked)
            rootView.findViewById<CardView>(R.id.cardView)
            rootView.tag = holder
        } else {
            // Relies on convertView having come from this adapter, so its tag is an ImageViewPair.
            holder = rootView.tag as ImageViewPair
        }

        val currentAlbum = data[position]

            Glide.with(context)
                .load(currentAlbum.path)
                .placeholder(R.drawable.suco_img_loader)
                .into(holder.coverView!!)

            // Reset first, because a recycled row may still show the check mark of the album it
            // held before.
            holder.checkView!!.visibility = View.GONE

            if (GalleryPickerActivity.selectedItems.size > 0) {
                for (j in 0 until GalleryPickerActivity.selectedItems.size) {
                    // A selected entry with a null path never matches here, even if this album's
                    // path is also null.
                    if(GalleryPickerActivity.selectedItems.get(j).path != null && GalleryPickerActivity.selectedItems.get(j).path == currentAlbum.path) holder.checkView!!.visibility = View.VISIBLE
                }
            }

            if (GalleryPickerActivity.selectedItems.size > 0) {
                for (j in 0 until GalleryPickerActivity.selectedItems.size) {
                    // The second pass compares whole items with ==, so a selected entry equal to
                    // this album is marked even when the path check did not match.
                    if(GalleryPickerActivity.selectedItems.get(j) == currentAlbum) holder.checkView!!.visibility = View.VISIBLE
                }
            }

    rootView.setOnClickListener(ActionClickListener(currentAlbum, this,holder,4))


        return rootView
    }

}

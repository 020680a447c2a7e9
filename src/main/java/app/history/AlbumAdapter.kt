/*
 * Shows album folders in a list, one row per folder: the row gets the folder's name and its first
 * image, which Glide loads with a placeholder. Each row's views are looked up once and kept in the
 * row's tag, so recycled rows skip the lookups. Only the row at selectedPosition has its root
 * layout visible. The given context must be an Activity.
 */
package app.history

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.FolderSelectListener
import internal.coroutines.ActivityHelper
import app.handlers.MultiClickListener
import model.AlbumFolder
import com.bumptech.glide.Glide

/**
 * Both init and getView cast context to Activity, so any other Context throws ClassCastException.
 */
class AlbumAdapter(
    @JvmField val context: Context,
    @JvmField val items: ArrayList<AlbumFolder>,
    @JvmField val itemListener: FolderSelectListener
) : ArrayAdapter<AlbumFolder>(context, 2131558576, items) {
    @JvmField val layoutRes = 2131558576
    /**
     * The row whose root layout is shown starts at 0, so the first row shows it until this
     * changes; it takes effect as rows are bound again.
     */
    @JvmField var selectedPosition = 0
    init {
        val activity = context as Activity
        helper.setup(activity)
        helper.setup(activity)
    }
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val holder: RowViews
        val rowView: View
        // A new row gets its views looked up once and cached in its tag; a recycled row reads that
        // cache, so its tag must always hold a RowViews.
        if (view == null) {
            rowView = (context as Activity).layoutInflater.inflate(layoutRes, parent, false)
            holder = RowViews()
            holder.title = rowView.findViewById<View>(2131362338) as TextView
            holder.root = rowView.findViewById<View>(2131362523) as ConstraintLayout
            holder.image = rowView.findViewById<View>(2131362199) as ImageView
            rowView.findViewById<View>(2131362524) as ImageView
            rowView.tag = holder
        } else {
            rowView = view
            holder = rowView.tag as RowViews
        }
        val folder = items[position]
        holder.title!!.text = items[position].name
        // paths must be non-null and hold at least one entry, since both the log and the image
        // load read index 0.
        val paths = folder.paths!!
        Log.d("KOLOP", "getView: ${paths[0]}")
        val glide = Glide.with(context)
        glide.load(folder.paths!![0]).placeholder(2131231098).into(holder.image!!)
        // A new listener is set on every bind, so a recycled row reports its current position, not
        // the one it was built for.
        rowView.setOnClickListener(MultiClickListener(this, position, 2))
        // Both branches are needed because rows are recycled: setting only VISIBLE would leave it
        // showing on reused rows.
        if (selectedPosition == position) {
            holder.root!!.visibility = View.VISIBLE
        } else {
            holder.root!!.visibility = View.GONE
        }
        return rowView
    }

    companion object {
        @JvmField
        val helper = ActivityHelper(29, 0)
    }
}

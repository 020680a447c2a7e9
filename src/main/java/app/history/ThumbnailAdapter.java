/*
 * RecyclerView adapter that shows a strip of image thumbnails from path strings, with at most one
 * entry highlighted. Each bind loads the image with Glide and sets the highlight background only
 * on the row at selectedPosition. It also attaches a MultiClickListener that holds this adapter
 * and the row's position.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ImageSelectCallback;
import app.handlers.MultiClickListener;

import databinding.ThumbnailItemBinding;


import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class ThumbnailAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored by reference; getItemCount reads its size on every call.
     */
    public final ArrayList items;
    public final ImageSelectCallback selectListener;
    /**
     * Starts at -1 so that no row matches and none is highlighted until a selection is made.
     */
    public int selectedPosition;

    public ThumbnailAdapter(Context context, ArrayList items, ImageSelectCallback onSelectImage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onSelectImage, "onSelectImage");
        this.context = context;
        this.items = items;
        this.selectListener = onSelectImage;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;
        // Each item is an image path string, loaded into the binding's thumbnail ImageView.
        com.bumptech.glide.Glide.with(this.context).load((String) this.items.get(position)).into((ImageView) holder.binding.thumbnail);
        // A background of 0 clears any highlight left on a recycled view.
        holder.itemView.setBackgroundResource(this.selectedPosition == position ? 2131230985 : 0);
        holder.itemView.setOnClickListener(new MultiClickListener(this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ThumbnailViewHolder(ThumbnailItemBinding.inflate(LayoutInflater.from(this.context), parent));
    }
}

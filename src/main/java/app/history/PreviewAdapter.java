/*
 * Shows a list of image path strings in a RecyclerView, each loaded by Glide into an ImageView.
 * viewType, fixed at construction, picks one row layout for the whole list: a ThumbnailItemBinding
 * row held by TextViewHolder, or a TwoViewRowBinding row assembled by hand and held by
 * PreviewViewHolder. onCreateViewHolder and onBindViewHolder switch on the same field, so each
 * holder is cast back to the type its own branch created. The type argument RecyclerView passes in
 * is ignored.
 */
package app.history;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import databinding.ThumbnailItemBinding;
import databinding.TwoViewRowBinding;


import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class PreviewAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored as passed, not copied, so changes made by the caller show up in later binds.
     */
    public final ArrayList items;
    /**
     * Chosen once for the adapter rather than per item, so every row shares one layout.
     */
    public final int viewType;

    public PreviewAdapter(Context context, ArrayList items, int viewType) {
        this.viewType = viewType;
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so every entry gets exactly one row.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(this.context);
                ThumbnailItemBinding binding = ThumbnailItemBinding.inflate(inflater, parent);
                return new TextViewHolder(binding);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView attaches the row itself.
                View itemView = LayoutInflater.from(this.context).inflate(2131558477, parent, false);
                int missingId = 2131361926;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, 2131361926);
                // Required child views are checked in turn. missingId holds the ID of the first missing
                // one, so the exception names it.
                if (imageView != null) {
                    int layoutId = 2131362213;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, 2131362213);
                    if (constraintLayout != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root view
                        // must be one.
                        TwoViewRowBinding previewBinding = new TwoViewRowBinding((ConstraintLayout) itemView, imageView, constraintLayout, 21);
                        return new PreviewViewHolder(previewBinding);
                    }
                    missingId = layoutId;
                }
                // Reached only when a required child is absent. The message carries the resource
                // name of missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                TextViewHolder textHolder = (TextViewHolder) holder;
                // The position must lie within items. Each entry is cast to String, so non-string
                // entries fail here.
                com.bumptech.glide.Glide.with(this.context).load((String) this.items.get(position)).into((ImageView) textHolder.binding.thumbnail);
                return;
            default:
                PreviewViewHolder previewHolder = (PreviewViewHolder) holder;
                // In this layout the image goes into the binding's first view.
                com.bumptech.glide.Glide.with(this.context).load((String) this.items.get(position)).into((ImageView) previewHolder.binding.first);
                return;
        }
    }
}

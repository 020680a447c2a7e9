/*
 * Shows feedback rows in one of two modes fixed by the constructor's viewType. A viewType of 0
 * lists FeedBackItem topics as text rows styled by each item's selected flag; any other value
 * lists image file paths as thumbnails with a delete icon. onCreateViewHolder and onBindViewHolder
 * both switch on that same field, so created holders match the casts. Each bound row gets a
 * MultiClickListener carrying its position and action 0 (toggle topic) or 1 (remove image). The
 * items list is kept by reference, so edits made to it show up on the next bind.
 */
package app.handlers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import databinding.TwoViewRowBinding;
import listeners.FeedBackListener;
import model.FeedBackItem;

/**
 * Holds FeedBackItem objects in mode 0 and path Strings otherwise; the element type must match the
 * mode or binding throws ClassCastException.
 */
public final class FeedBackAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final Context context;
    /**
     * Must be a FeedBackActivity, because MultiClickListener casts it to one when handling clicks.
     */
    public final FeedBackListener listener;
    /**
     * Fixed for the adapter's lifetime; the per-item view type RecyclerView passes to
     * onCreateViewHolder is ignored.
     */
    public final int viewType;

    public FeedBackAdapter(Context context, ArrayList items, FeedBackListener listener, int viewType) {
        super();

        this.viewType = viewType;

        // Both branches apply the same non-null checks and store the arguments as given; the list
        // is not copied.
        if (viewType != 1) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(listener, "feedBackListener");

            this.context = context;
            this.items = items;
            this.listener = listener;
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(listener, "feedBackListener");

            this.context = context;
            this.items = items;
            this.listener = listener;
        }
    }

    @Override
    public final int getItemCount() {
        int type = this.viewType;
        ArrayList list = this.items;

        // Both modes show one row per list element; an empty list shows nothing.
        switch (type) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.viewType;
        ArrayList list = this.items;
        Context ctx = this.context;

        switch (type) {
            case 0:
                FeedBackItemHolder itemHolder = (FeedBackItemHolder) holder;
                boolean isSelected = ((FeedBackItem) list.get(position)).selected;

                TwoViewRowBinding binding = itemHolder.binding;

                // Selected and unselected rows each get their own background and text color, and
                // both branches set both, so a recycled view never keeps the previous row's look.
                if (isSelected) {
                    ((ConstraintLayout) binding.first).setBackgroundResource(2131230890);
                    ((TextView) binding.second).setTextColor(ctx.getColor(2131100504));
                } else {
                    ((ConstraintLayout) binding.first).setBackgroundResource(2131231154);
                    ((TextView) binding.second).setTextColor(ctx.getColor(2131099683));
                }

                TextView textView = (TextView) binding.second;
                FeedBackItem item = (FeedBackItem) list.get(position);

                textView.setText(item.name);

                // The listener captures this bind's position; after a toggle, notifyDataSetChanged
                // rebinds every row, so the captured positions stay current.
                MultiClickListener clickListener = new MultiClickListener(this, position, 0);
                itemHolder.itemView.setOnClickListener(clickListener);
                break;

            default:
                FeedBackImageHolder imageHolder = (FeedBackImageHolder) holder;

                com.bumptech.glide.RequestManager glideRequest = com.bumptech.glide.Glide.with(ctx);
                // Each element is treated as a local file path and loaded by Glide into the
                // thumbnail view.
                File imgFile = new File((String) list.get(position));

                glideRequest.getClass();
                com.bumptech.glide.RequestBuilder builder = glideRequest.load(imgFile);

                TwoViewRowBinding imgBinding = imageHolder.binding;
                builder.into((ShapeableImageView) imgBinding.first);

                ImageView closeBtn = (ImageView) imgBinding.second;
                // Only the delete icon takes clicks in this mode; action 1 removes the element at
                // the captured position.
                MultiClickListener imageClickListener = new MultiClickListener(this, position, 1);

                closeBtn.setOnClickListener(imageClickListener);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        int type = this.viewType;
        Context ctx = this.context;

        switch (type) {
            case 0:
                // Row layouts differ by viewType; the holder created here must match the cast in
                // onBindViewHolder.
                Intrinsics.checkNotNullParameter(parent, "parent");

                LayoutInflater inflater = LayoutInflater.from(ctx);
                // Inflated with attachToRoot false so RecyclerView attaches the row itself.
                View rootView = inflater.inflate(2131558479, parent, false);

                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                TextView txtView = (TextView) ViewBindings.findChildViewById(rootView, 2131362430);

                if (txtView == null) {
                    String resName = rootView.getResources().getResourceName(2131362430);
                    throw new NullPointerException("Missing required view with ID: ".concat(resName));
                }

                // The root layout fills both the root slot and the first slot, so binding.first is
                // the row whose background onBindViewHolder sets.
                TwoViewRowBinding binding = new TwoViewRowBinding(rootLayout, rootLayout, txtView, 23);
                return new FeedBackItemHolder(binding);

            default:
                Intrinsics.checkNotNullParameter(parent, "parent");

                LayoutInflater imgInflater = LayoutInflater.from(ctx);
                View imgRootView = imgInflater.inflate(2131558478, parent, false);

                ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(imgRootView, 2131362128);

                // The thumbnail is checked before the delete icon, so a layout missing both
                // reports the thumbnail's resource name in the NullPointerException.
                if (imageView != null) {
                    ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(imgRootView, 2131362129);

                    if (deleteIcon != null) {
                        ConstraintLayout containerLayout = (ConstraintLayout) imgRootView;
                        TwoViewRowBinding imgBinding = new TwoViewRowBinding(containerLayout, imageView, deleteIcon, 22);

                        return new FeedBackImageHolder(imgBinding);
                    }

                    int fallbackId = 2131362129;
                    String resName = imgRootView.getResources().getResourceName(fallbackId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resName));
                }

                int imageErrorId = 2131362128;
                String imageResName = imgRootView.getResources().getResourceName(imageErrorId);
                throw new NullPointerException("Missing required view with ID: ".concat(imageResName));
        }
    }
}

/*
 * RecyclerView adapter that serves three kinds of list from one class, chosen by which constructor
 * runs: saved File objects, BatchRecord entries whose description is edited in place, and
 * HistoryRecord entries with a Glide-loaded image. The mode set by the constructor drives every
 * switch in getItemCount, onCreateViewHolder and onBindViewHolder, so the holder created must
 * match the cast used at bind time. In modes 0 and 2, row and menu-button clicks get listeners
 * that hold this adapter and the bound item. The static openPdf and openText helpers are also
 * called by FileActionClickListener.
 */
package app.history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.callbacks.DeleteCallback;
import app.handlers.ActionClickListener;
import app.handlers.ClickActionListener;

import app.history3.BatchRecord;
import app.history3.HistoryActions;
import app.history3.HistoryRecord;
import app.history3.HistoryItemListener;

import databinding.HistoryItemBinding;
import com.google.android.material.imageview.ShapeableImageView;



import databinding.TwoViewRowBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;


public final class HistoryAdapter extends RecyclerView.Adapter {
    // 0: saved files, 1: editable texts, 2: history records
    public final int mode;
    public final Context context;
    /**
     * Not final, because setItems replaces it. Modes 0 and 1 cast it to ArrayList, so those modes
     * need an ArrayList here. DeleteConfirmClickListener and RenameCallback change this list
     * directly.
     */
    public List items;
    /**
     * Typed as Object because its real type depends on mode: DeleteCallback for 0,
     * HistoryItemListener for 1 and HistoryActions for 2. Code that uses it casts it to match.
     */
    public final Object callback;

    /**
     * Mode 1: items are BatchRecord entries and callback is a HistoryItemListener.
     */
    public HistoryAdapter(Context context, ArrayList items, HistoryItemListener callback) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(callback, "updateText");
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    /**
     * Mode 0: items are File objects, and DeleteConfirmClickListener calls onFilesChanged on the
     * callback after each delete.
     */
    public HistoryAdapter(ArrayList items, Context context, DeleteCallback callback) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(items, "myarraylist");
        Intrinsics.checkNotNullParameter(callback, "onDelete");
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Mode 2: items are HistoryRecord entries. Any List works here because this mode never casts
     * to ArrayList, though setItems only takes an ArrayList.
     */
    public HistoryAdapter(List items, Context context, HistoryActions callback) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(items, "myarraylist");
        Intrinsics.checkNotNullParameter(callback, "updatedatabase");
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Builds a content URI for the file through the app's FileProvider and grants read access. It
     * starts a viewer only if some activity resolves the intent, and otherwise shows a toast
     * saying no reader was found. getUriForFile throws if the file lies outside the provider's
     * configured paths.
     */
    public static void openPdf(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "No PDF reader found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as openPdf, but with the text/plain type and its own toast text.
     */
    public static void openText(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "No text reader found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 1 read the size through an ArrayList cast; mode 2 uses the List as it is.
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                FileItemViewHolder holder = (FileItemViewHolder) viewHolder;
                Object fileItem = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(fileItem, "get(...)");
                File file = (File) fileItem;
                HistoryItemBinding binding = holder.binding;
                ((TextView) binding.name).setText(file.getName());
                TextView textView = (TextView) binding.date;
                long lastModified = file.lastModified();
                // Day-first pattern with 24-hour time and seconds, in the default locale. It is
                // built from lastModified(), which returns 0 if the file no longer exists.
                String formattedDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date(lastModified));
                Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                textView.setText(formattedDate);
                AppCompatImageView icon = (ShapeableImageView) binding.icon;
                String extension = FilesKt.getExtension(file);
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Lower-cased with Locale.ROOT so the match below does not depend on the device
                // language.
                String lowerExtension = extension.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerExtension, "this as java.lang.String).toLowerCase(locale)");
                // Picks one of three image resources: one for pdf, one for txt and a third for any
                // other extension.
                icon.setImageResource(Intrinsics.areEqual(lowerExtension, "pdf") ? 2131231096 : (Intrinsics.areEqual(lowerExtension, "txt") ? 2131231150 : 2131230973));
                ((ConstraintLayout) binding.menuButton).setOnClickListener(new FileMenuClickListener(this, holder, file, position, 2));
                // A row tap passes the file and this adapter to a ClickActionListener; mode 2
                // passes its HistoryRecord the same way with a different code.
                holder.itemView.setOnClickListener(new ClickActionListener(file, 7, this));
                break;
            case 1:
                BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
                Object batchItem = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(batchItem, "get(...)");
                BatchRecord batchRecord = (BatchRecord) batchItem;
                TwoViewRowBinding textBinding = bindingViewHolder.binding;
                ((TextView) textBinding.second).setText(batchRecord.title);
                // A recycled row drops the watcher of its former record before showing this one.
                ((EditText) textBinding.first).removeTextChangedListener(bindingViewHolder.watcher);
                ((EditText) textBinding.first).setText(batchRecord.description);
                // The watcher is kept on the holder so the next bind can remove it. It is attached
                // after setText, so filling in the text does not fire it for the new record.
                bindingViewHolder.watcher = new BatchDescriptionWatcher(this, batchRecord);
                ((EditText) textBinding.first).addTextChangedListener(bindingViewHolder.watcher);
                break;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                HistoryRecord historyRecord = (HistoryRecord) this.items.get(position);
                HistoryItemBinding itemBinding = itemViewHolder.binding;
                ((TextView) itemBinding.name).setText(historyRecord.fileName);
                ((TextView) itemBinding.date).setText(historyRecord.date);
                // Glide loads historyRecord.image into the icon asynchronously, tied to this
                // adapter's context.
                com.bumptech.glide.Glide.with(this.context).load(historyRecord.image).into((ShapeableImageView) itemBinding.icon);
                itemViewHolder.itemView.setOnClickListener(new ClickActionListener(historyRecord, 9, this));
                ((ConstraintLayout) itemBinding.menuButton).setOnClickListener(new ActionClickListener(this, itemViewHolder, historyRecord, 2));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 1 inflates its row by hand and checks for its two required children; modes 0 and 2
        // use HistoryItemBinding.inflate.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                HistoryItemBinding binding = HistoryItemBinding.inflate(LayoutInflater.from(this.context), parent);
                return new FileItemViewHolder(binding);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(this.context);
                View itemView = inflater.inflate(2131558592, parent, false);
                // Holds the ID of the child being looked up, so the exception below names
                // whichever child was not found first.
                int missingId = 2131362125;
                EditText editText = (EditText) ViewBindings.findChildViewById(itemView, 2131362125);
                if (editText != null) {
                    missingId = 2131362641;
                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, 2131362641);
                    if (textView != null) {
                        return new BindingViewHolder(new TwoViewRowBinding((ConstraintLayout) itemView, editText, textView, 24));
                    }
                }
                // Reached when either child is missing from the layout; the message carries that
                // view's resource name.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                HistoryItemBinding itemBinding = HistoryItemBinding.inflate(LayoutInflater.from(this.context), parent);
                return new ItemViewHolder(itemBinding);
        }
    }

    /**
     * Stores the given list by reference without copying it, then calls notifyDataSetChanged().
     * Both branches do the same.
     */
    public final void setItems(ArrayList items) {
        switch (this.mode) {
            case 0:
                this.items = items;
                notifyDataSetChanged();
                break;
            default:
                this.items = items;
                notifyDataSetChanged();
                break;
        }
    }
}

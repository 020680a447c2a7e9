/*
 * One click listener serves several screens; the action passed in fixes what a click does. The
 * position is fixed at creation, so the owner must rebind or rebuild rows whenever positions
 * shift. Actions 0 and 1 edit FeedBackActivity state through a FeedBackAdapter. Actions 2 and 3
 * move the selected position of an AlbumAdapter or ThumbnailAdapter and notify its listener. Any
 * other value handles a SettingFragment tap that logs an analytics event and may offer a
 * subscription.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.FeedBackActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.SettingFragment;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;

import java.util.ArrayList;

import app.history.ThumbnailAdapter;
import app.history.AlbumAdapter;
import internal.coroutines.AnalyticsLogger;
import app.databinding.DialogBinding;
import callbacks.FolderSelectListener;
import kotlin.jvm.internal.Intrinsics;
import model.FeedBackItem;
import subscription.AdState;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final int position;

    public MultiClickListener(Object owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int pos = this.position;
        int type = this.action;
        Object targetObj = this.owner;

        // The action selects which owner type this listener was created for
        switch (type) {
            case 0:
                FeedBackAdapter adapter = (FeedBackAdapter) targetObj;
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // Flips the tapped item's selected flag; the name and the new flag are read back
                // from the list afterwards.
                ArrayList<FeedBackItem> items = adapter.items;
                ((FeedBackItem) items.get(pos)).selected = !((FeedBackItem) items.get(pos)).selected;

                String imgName = ((FeedBackItem) items.get(pos)).name;
                boolean isChecked = ((FeedBackItem) items.get(pos)).selected;

                FeedBackActivity activity = (FeedBackActivity) adapter.listener;
                activity.getClass();
                Intrinsics.checkNotNullParameter(imgName, "imageName");

                // selectedTopics holds each name at most once: a name is added only when absent,
                // and removed only when present and just deselected.
                ArrayList list = activity.selectedTopics;
                if (!list.contains(imgName)) {
                    list.add(imgName);
                } else if (!isChecked) {
                    list.remove(imgName);
                }

                // Rebinds every row so backgrounds and text colors follow the new flags.
                adapter.notifyDataSetChanged();
                break;

            case 1:
                FeedBackAdapter adapterView = (FeedBackAdapter) targetObj;
                Intrinsics.checkNotNullParameter(adapterView, "this$0");

                FeedBackActivity activityRef = (FeedBackActivity) adapterView.listener;
                ArrayList imgList = activityRef.attachments;
                // remove(int) deletes by index; for example, attachments [a, b, c] with a tap on
                // position 1 become [a, c].
                imgList.remove(pos);

                // A fresh adapter replaces the old one so each row's listener is rebuilt with its
                // new position; in the example, c now carries position 1.
                FeedBackAdapter newAdapter = new FeedBackAdapter(activityRef, activityRef.attachments, activityRef, 1);

                ((RecyclerView) activityRef.getBinding().imagesRecyclerView).setAdapter(newAdapter);
                break;

            case 2:
                AlbumAdapter selectAdapter = (AlbumAdapter) targetObj;
                Intrinsics.checkNotNullParameter(selectAdapter, "this$0");

                FolderSelectListener callback = selectAdapter.itemListener;
                // With no listener the click is ignored and the selected position stays where it
                // was.
                if (callback != null) {
                    // The position is stored before notifyDataSetChanged so the rebind sees the
                    // new selection, and only then is the listener told.
                    selectAdapter.selectedPosition = pos;
                    selectAdapter.notifyDataSetChanged();
                    callback.onFolderSelected(pos);
                }
                break;

            case 3:
                ThumbnailAdapter galleryAdapter = (ThumbnailAdapter) targetObj;
                Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");

                galleryAdapter.selectedPosition = pos;
                galleryAdapter.notifyDataSetChanged();

                ArrayList itemsList = galleryAdapter.items;
                // The element must be a non-null String; it is parsed as a Uri and becomes the
                // activity's imageUri, with pos kept as cropPosition.
                Object item = itemsList.get(pos);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");

                String selectedItem = (String) item;
                BatchPreviewActivity activityRefGallery = (BatchPreviewActivity) galleryAdapter.selectListener;

                activityRefGallery.getClass();
                Log.d("imageclickongalery", "OnSingleImageClick: on single image click");

                // These fields are set before the action button below is made clickable and given
                // a BatchPreviewClickListener with 2, so both are in place before that button can
                // be tapped.
                activityRefGallery.cropPosition = pos;
                activityRefGallery.imageUri = Uri.parse(selectedItem);

                ((ConstraintLayout) activityRefGallery.getBinding().actionButton).setClickable(true);
                ((TextView) activityRefGallery.getBinding().actionLabel)
                        .setTextColor(activityRefGallery.getResources().getColor(2131100228));

                ((ImageView) activityRefGallery.getBinding().actionIcon)
                        .setImageDrawable(activityRefGallery.getResources().getDrawable(2131230917));

                ((ConstraintLayout) activityRefGallery.getBinding().actionButton)
                        .setOnClickListener(new BatchPreviewClickListener(activityRefGallery, 2));
                break;

            default:
                androidx.fragment.app.Fragment fragment = (SettingFragment) targetObj;
                int defaultIndex = SettingFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event is logged on every tap, subscribed or not.
                AnalyticsLogger.logEvent(fragment.requireContext(), "st_scanlimit_clk");

                Context context = AdState.context;
                // Subscribers get no further action. Otherwise positions 0 to 2 open
                // SubscriptionActivity and position 3 or higher shows a dialog; for example, pos 2
                // opens the screen and pos 3 the dialog.
                if (!AdState.isSubscribed()) {
                    if (pos < 3) {
                        Intent intent = new Intent(fragment.requireContext(), SubscriptionActivity.class);
                        fragment.startActivity(intent);
                    } else {
                        AlertDialog dialogBuilder = new AlertDialog.Builder(fragment.requireContext()).create();
                        DialogBinding dialogBinding = DialogBinding.inflatePremium(fragment.getLayoutInflater());
                        Window dialogWindow = dialogBuilder.getWindow();

                        if (dialogWindow != null) {
                            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                        }

                        dialogBuilder.setView(dialogBinding.root);
                        // Back presses and outside touches do not close the dialog; each button's
                        // listener is handed the dialog.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.show();

                        ClickActionListener actionListener = new ClickActionListener(fragment, 12, dialogBuilder);
                        dialogBinding.confirmButton.setOnClickListener(actionListener);

                        DialogDismissClickListener dismissListener = new DialogDismissClickListener(dialogBuilder, 15);
                        dialogBinding.cancelButton.setOnClickListener(dismissListener);
                    }
                }
                break;
        }
    }
}

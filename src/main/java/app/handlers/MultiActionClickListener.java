/*
 * Routes one click handler to one of seven actions chosen by kind, each acting on target: handling
 * a back press, closing the app's activities, clearing a search field, or acting on a star rating.
 * Kinds outside 0 to 6 match no case, so the click does nothing.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import app.history2.RatingDialog;
import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MultipleGalleryPickerActivity;
import layouts.NineViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Also fixes the runtime type target must have: OnBackPressedCallback for 0 and 2,
     * GalleryPickerActivity for 1, MainActivity for 3, MultipleGalleryPickerActivity for 4,
     * NineViewBinding for 5 and RatingDialog for 6. A mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                OnBackPressedCallback backCallback = (OnBackPressedCallback) target;
                Intrinsics.checkNotNullParameter(backCallback, "$callback");
                // Kinds 0 and 2 only run the stored callback's handleOnBackPressed().
                backCallback.handleOnBackPressed();
                return;
            case 1:
                GalleryPickerActivity galleryPickerActivity = (GalleryPickerActivity) target;
                Intrinsics.checkNotNullParameter(galleryPickerActivity, "this$0");
                // Calls onBackPressed() first and then shows the full-screen loader. If the layout has no
                // loader view, nothing more happens.
                galleryPickerActivity.getOnBackPressedDispatcher().onBackPressed();
                View findViewById = galleryPickerActivity.findViewById(R.id.full_screen_loader);
                if (findViewById != null) {
                    findViewById.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                OnBackPressedCallback previewCallback = (OnBackPressedCallback) target;
                Intrinsics.checkNotNullParameter(previewCallback, "$callback");
                previewCallback.handleOnBackPressed();
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // finishAffinity closes this activity and every activity below it in the current
                // task that shares its affinity.
                mainActivity.finishAffinity();
                return;
            case 4:
                MultipleGalleryPickerActivity multipleGalleryPickerActivity = (MultipleGalleryPickerActivity) target;
                Intrinsics.checkNotNullParameter(multipleGalleryPickerActivity, "this$0");
                // This only dispatches the back press; unlike kind 1, no loader is shown
                // afterwards.
                multipleGalleryPickerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5:
                NineViewBinding searchView = (NineViewBinding) target;
                // The cast below requires that view to be an EditText, or the click throws
                // ClassCastException. Its text is then cleared in place.
                Intrinsics.checkNotNullParameter(searchView, "$view");
                ((EditText) searchView.e).getText().clear();
                return;
            case 6:
                RatingDialog ratingDialog = (RatingDialog) target;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                RatingBar ratingBar = ratingDialog.ratingBar;
                // A rating of 4 stars or more opens the app's store page. For example, 4.5 takes
                // this branch, 3.5 takes the thank-you branch below, and 0 does nothing.
                if (ratingBar.getRating() >= 4.0f) {
                    String packageName = ratingDialog.getContext().getPackageName();
                    try {
                        // The market: scheme targets an installed store app. If no activity can
                        // handle it, the ActivityNotFoundException handler opens the web page for
                        // the same package id instead.
                        ratingDialog
                                .getContext()
                                .startActivity(
                                        new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(
                                                        "market://details?id="
                                                                + packageName)));
                    } catch (ActivityNotFoundException e) {
                        ratingDialog
                                .getContext()
                                .startActivity(
                                        new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(
                                                        "https://play.google.com/store/apps/details?id="
                                                                + packageName)));
                    }
                    // The dialog is dismissed only after one of the two launches has returned.
                    ratingDialog.dismiss();
                    return;
                }
                // A rating above 0 and below 4 closes the dialog and shows a short thank-you
                // toast. The message text comes from the resources of the dialog's activity.
                if (ratingBar.getRating() > 0.0f) {
                    ratingDialog.dismiss();
                    Toast.makeText(
                                    ratingDialog.getContext(),
                                    ratingDialog
                                            .activity
                                            .getResources()
                                            .getString(
                                                    R.string.thanks_for_enjoying_the_app),
                                    Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // With a rating of 0, the click is ignored and the dialog stays open.
                return;
        }
    }
}

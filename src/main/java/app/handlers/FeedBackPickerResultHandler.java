/*
 * One callback class serves two launchers, chosen by requestType. With 0 it receives the gallery
 * picker's ActivityResult and shows the returned image paths. Any other value receives a
 * permission map and either launches MultipleGalleryPickerActivity or records a denial. Both paths
 * write into shared FeedBackActivity state: attachments, permissionDenials and
 * permissionDialogShown.
 */
package app.handlers;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.FeedBackActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MultipleGalleryPickerActivity;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FeedBackPickerResultHandler implements ActivityResultCallback {
    public final int requestType;
    public final FeedBackActivity activity;

    public FeedBackPickerResultHandler(FeedBackActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        int type = this.requestType;
        FeedBackActivity activity = this.activity;

        switch (type) {
            case 0:
                ActivityResult result = (ActivityResult) output;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "it");

                // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves the
                // attachments and the list untouched.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    ArrayList<String> paths = null;

                    if (data != null) {
                        paths = data.getStringArrayListExtra("image");
                    }

                    // If the result has no data or no "image" extra, paths is null and this throws
                    // NullPointerException.
                    Intrinsics.checkNotNull(paths);
                    // The picked list replaces any earlier attachments rather than being added to
                    // them, and the new adapter shares this list, so later removals edit it in
                    // place.
                    activity.attachments = paths;

                    // Mode 1 shows these paths as thumbnails with delete icons.
                    FeedBackAdapter adapter = new FeedBackAdapter(
                            activity,
                            activity.attachments,
                            activity,
                            1
                    );

                    RecyclerView recyclerView = (RecyclerView) activity.getBinding().imagesRecyclerView;

                    recyclerView.setAdapter(adapter);
                }
                break;

            default:
                Map permissions = (Map) output;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");

                Object readExternal = permissions.get("android.permission.READ_EXTERNAL_STORAGE");
                boolean permissionMissing;

                // Access counts as granted when either permission maps to TRUE; an absent key
                // gives null, which is not TRUE. For example, {READ_MEDIA_IMAGES=true} launches
                // the picker, while {READ_EXTERNAL_STORAGE=false} alone is a denial.
                if (!Intrinsics.areEqual(readExternal, Boolean.TRUE) &&
                    !Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) {
                    permissionMissing = true;
                } else {
                    permissionMissing = false;
                }

                // On denial the picker is not launched; permissionDenials is increased and
                // permissionDialogShown cleared.
                if (permissionMissing) {
                    activity.permissionDenials++;
                    activity.permissionDialogShown = false;
                } else {
                    Intent intent = new Intent(activity, MultipleGalleryPickerActivity.class);
                    activity.getPickImageLauncher().launch(intent);
                }
                break;
        }
    }
}

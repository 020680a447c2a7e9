/*
 * Holds the state of a suspended showAdThenOpenResult call on an ImagePreviewActivity: o stores
 * the value it resumes with in result, sets the top bit of suspendFlags, and then calls
 * showAdThenOpenResult again with this object.
 */
package app.handlers;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;

import t6.e_2;
import v6.c_2;

public final class ImagePreviewCoroutine extends c_2 {

    public ImagePreviewActivity previewActivity;

    public final ImagePreviewActivity activity;
    public Object result;
    public int suspendFlags;

    public ImagePreviewCoroutine(ImagePreviewActivity imagePreviewActivity, e_2 completion) {
        super(completion);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.activity.showAdThenOpenResult(this);
    }
}

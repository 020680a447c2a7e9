package app.handlers;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImagePreviewCoroutine extends ContinuationImpl {

    public ImagePreviewActivity previewActivity;

    public final ImagePreviewActivity activity;
    public Object result;
    public int suspendFlags;

    public ImagePreviewCoroutine(ImagePreviewActivity imagePreviewActivity, Continuation completion) {
        super(completion);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of suspendFlags, then re-enters
        // showAdThenOpenResult with this same object as its continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.activity.showAdThenOpenResult(this);
    }
}

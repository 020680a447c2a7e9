/*
 * Handles Glide results for the sample preview of UrlInputFragment2. A failed load resets the form
 * to its error look and blocks the done button, and a finished load puts the drawable into
 * sampleImageView and makes the done button clickable. Both callbacks return true, which under
 * Glide's RequestListener contract marks the event as handled, so Glide does not pass the result
 * on to the target itself; this is why showDrawable sets the image itself. The mode only picks a
 * switch branch, and every branch of each method runs the same steps.
 */
package app.history2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import util.ViewHolderLookup;

/**
 * Image request callbacks for the sample preview of {@link UrlInputFragment2}.
 * A failed load shows the error state, a finished load shows the drawable.
 */
public final class ImageLoadListener implements RequestListener {
    public final int mode;
    /**
     * The fragment whose binding each callback updates; the listener holds it for as long as Glide
     * holds the request.
     */
    public final UrlInputFragment2 fragment;

    public ImageLoadListener(UrlInputFragment2 urlInputFragment, int mode) {
        this.mode = mode;
        this.fragment = urlInputFragment;
    }

    /**
     * Returning true keeps Glide from showing its own error drawable on sampleImageView, so the
     * error look comes only from the steps below.
     */
    @Override
    public final boolean onLoadFailed(GlideException loadError, Object model, Target target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                UrlInputFragment2 urlInputFragment2 = this.fragment;
                // Both the progress bar and the sample image are hidden with 8 (View.GONE), so a
                // failed URL leaves neither the spinner nor an older preview on screen.
                View progressBar = ViewHolderLookup.lookup(urlInputFragment2.getBinding().errorMessage, "errormessage", 0, urlInputFragment2).progressBar;
                progressBar.setVisibility(8);
                urlInputFragment2.getBinding().inputLayout.setSelected(true);
                View roundedImageView = ViewHolderLookup.lookup(urlInputFragment2.getBinding().clearIcon, "clearicon", 0, urlInputFragment2).sampleImageView;
                roundedImageView.setVisibility(8);
                // inputLayout gets two backgrounds in a row here; the later call is the one left
                // on the view.
                urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131230947);
                urlInputFragment2.getBinding().clearImage.setImageResource(2131231111);
                urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131231166);
                // The done button is unselected, given its disabled background and made
                // unclickable, which undoes the setClickable(true) that an earlier successful load
                // may have applied in showDrawable.
                urlInputFragment2.getBinding().doneButton.setSelected(false);
                urlInputFragment2.getBinding().doneButton.setBackgroundResource(2131230986);
                urlInputFragment2.getBinding().doneButton.setClickable(false);
                return true;
            default:
                UrlInputFragment2 urlInputFragment22 = this.fragment;
                View progressBar2 = ViewHolderLookup.lookup(urlInputFragment22.getBinding().errorMessage, "errormessage", 0, urlInputFragment22).progressBar;
                progressBar2.setVisibility(8);
                urlInputFragment22.getBinding().inputLayout.setSelected(true);
                View roundedImageView2 = ViewHolderLookup.lookup(urlInputFragment22.getBinding().clearIcon, "clearicon", 0, urlInputFragment22).sampleImageView;
                roundedImageView2.setVisibility(8);
                urlInputFragment22.getBinding().inputLayout.setBackgroundResource(2131230947);
                urlInputFragment22.getBinding().clearImage.setImageResource(2131231111);
                urlInputFragment22.getBinding().inputLayout.setBackgroundResource(2131231166);
                urlInputFragment22.getBinding().doneButton.setSelected(false);
                urlInputFragment22.getBinding().doneButton.setBackgroundResource(2131230986);
                urlInputFragment22.getBinding().doneButton.setClickable(false);
                return true;
        }
    }

    /**
     * resource must be a Drawable; anything else throws ClassCastException before the mode is checked.
     * Always returns true.
     */
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        switch (this.mode) {
            case 0:
                showDrawable(drawable, model, dataSource);
                return true;
            default:
                showDrawable(drawable, model, dataSource);
                return true;
        }
    }

    /**
     * Called from onResourceReady. The drawable must be set here because onResourceReady returns
     * true; the done button becomes clickable here and not in UrlTextWatcher, so it opens up only
     * once an image has actually loaded. Always returns true.
     */
    public final boolean showDrawable(Drawable drawable, Object model, DataSource dataSource) {
        switch (this.mode) {
            case 0:
                UrlInputFragment2 urlInputFragment2 = this.fragment;
                urlInputFragment2.getBinding().sampleImageView.setImageDrawable(drawable);
                urlInputFragment2.getBinding().doneButton.setClickable(true);
                return true;
            default:
                UrlInputFragment2 urlInputFragment22 = this.fragment;
                urlInputFragment22.getBinding().sampleImageView.setImageDrawable(drawable);
                urlInputFragment22.getBinding().doneButton.setClickable(true);
                return true;
        }
    }
}

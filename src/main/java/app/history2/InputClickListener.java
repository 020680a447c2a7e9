/*
 * Click handler for UrlInputFragment2, with mode picking the action. 0 clears the URL field and
 * hides the sample image, and 1 checks the typed URL and either opens the preview or switches the
 * screen to its error look. 2 goes back and shows a view in the host activity again, and any other
 * value opens the subscription screen. The URL check also reads the fragment's lastQuery, so a URL
 * passes only when no earlier query is held or it equals that query.
 */
package app.history2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import kotlin.text.StringsKt;
import util.ViewHolderLookup;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InputClickListener implements View.OnClickListener {
    public final UrlInputFragment2 fragment;

    public final int mode;

    public InputClickListener(UrlInputFragment2 urlInputFragment2, int mode) {
        this.mode = mode;
        this.fragment = urlInputFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        UrlInputFragment2 urlInputFragment2 = this.fragment;
        View viewFindHolder = null;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(urlInputFragment2, "this$0");
                urlInputFragment2.getBinding().urlEditText.getText().clear();
                View sampleImage = urlInputFragment2.getBinding().sampleImageView;
                Intrinsics.checkNotNullExpressionValue(sampleImage, "sampleimageview");
                sampleImage.setVisibility(8);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(urlInputFragment2, "this$0");
                String url = StringsKt.trim(urlInputFragment2.getBinding().urlEditText.getText().toString()).toString();
                // An empty field stays empty, so isImageUrl receives an empty string instead of a
                // bare scheme.
                if (url.length() > 0 && !URLUtil.isValidUrl(url)) {
                    url = "http://".concat(url);
                }
                // The preview opens only if isImageUrl accepts the URL and lastQuery is empty or
                // equal to it; e.g. lastQuery "a" with url "b" falls to the error branch.
                if (UrlInputFragment2.isImageUrl(url) && (urlInputFragment2.lastQuery.length() == 0 || Intrinsics.areEqual(urlInputFragment2.lastQuery, url))) {
                    Intent intent = new Intent(urlInputFragment2.requireContext(), (Class<?>) ImagePreviewActivity.class);
                    // The preview activity receives the URL under the "picture" extra.
                    intent.putExtra("picture", url);
                    urlInputFragment2.startActivity(intent);
                    // getFragmentManager can return null once the fragment is detached, hence the
                    // check; popping removes this input screen from the back stack.
                    androidx.fragment.app.FragmentManager fragmentManager = urlInputFragment2.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                } else {
                    // Error look: hides the progress bar and sample image, marks the container
                    // selected and the button unselected, and swaps backgrounds and the clear icon
                    // image.
                    View progressBar = ViewHolderLookup.lookup(urlInputFragment2.getBinding().errorMessage, "errormessage", 0, urlInputFragment2).progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressbar");
                    progressBar.setVisibility(8);
                    View sampleImage2 = urlInputFragment2.getBinding().sampleImageView;
                    Intrinsics.checkNotNullExpressionValue(sampleImage2, "sampleimageview");
                    sampleImage2.setVisibility(8);
                    urlInputFragment2.getBinding().inputContainer.setSelected(true);
                    ViewHolderLookup.lookup(urlInputFragment2.getBinding().clearIcon, "clearicon", 0, urlInputFragment2).inputLayout.setBackgroundResource(2131230947);
                    urlInputFragment2.getBinding().clearImage.setImageResource(2131231111);
                    urlInputFragment2.getBinding().inputContainer.setBackgroundResource(2131231166);
                    urlInputFragment2.getBinding().actionButton.setSelected(false);
                    urlInputFragment2.getBinding().actionButton.setBackgroundResource(2131230986);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(urlInputFragment2, "this$0");
                // Back is dispatched first; getActivity may then be null, and both null checks
                // below cover that, leaving nothing shown.
                urlInputFragment2.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                Activity activity = urlInputFragment2.getActivity();
                if (activity != null) {
                    viewFindHolder = activity.findViewById(2131361938);
                }
                if (viewFindHolder != null) {
                    viewFindHolder.setVisibility(0);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(urlInputFragment2, "this$0");
                urlInputFragment2.startActivity(new Intent(urlInputFragment2.requireContext(), (Class<?>) SubscriptionActivity.class));
                break;
        }
    }
}

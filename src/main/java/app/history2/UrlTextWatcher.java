/*
 * Validates a typed URL live and restyles the input form of one of two fragments, chosen by mode:
 * 0 for UrlInputFragment2, any other value for UrlInputFragment. Android calls beforeTextChanged,
 * onTextChanged and afterTextChanged in that order for each edit. The three callbacks share state
 * through fields on the fragment: beforeTextChanged may reset lastQuery or lastUrl,
 * afterTextChanged stores the new text in urlText or url, and onTextChanged reads those fields
 * while they still hold the previous edit's text. In mode 0, text that passes isImageUrl starts a
 * Glide load, and its ImageLoadListener decides whether the done button is clickable. In the other
 * mode, isValidUrl, a file-extension check and a domain regex decide.
 */
package app.history2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import util.ViewHolderLookup;

/**
 * Watches the URL input of {@link UrlInputFragment2} (mode 0) or {@link UrlInputFragment}
 * (any other mode) and updates the error message, borders and done button.
 */
public final class UrlTextWatcher implements TextWatcher {
    /**
     * 0 selects the UrlInputFragment2 path in all three callbacks; every other value selects
     * UrlInputFragment.
     */
    public final int mode;
    public final Fragment fragment;

    /**
     * The fragment must match the mode, because each callback casts it. A UrlInputFragment given
     * with mode 0, or a UrlInputFragment2 given with any other mode, throws ClassCastException at
     * the first edit, in beforeTextChanged.
     */
    public UrlTextWatcher(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                UrlInputFragment2 urlInputFragment2 = (UrlInputFragment2) this.fragment;
                String text = editable.toString();
                // urlText is written before any check, so after this call it always mirrors the
                // field, and the next onTextChanged sees it as the previous text.
                urlInputFragment2.urlText = text;
                // Empty input clears the error look and makes the done button unclickable. The trailing lines
                // still reset the done button's selection and background.
                if (urlInputFragment2.urlText.length() == 0) {
                    View progressBar = ViewHolderLookup.lookup(urlInputFragment2.getBinding().errorMessage, "errormessage", 8, urlInputFragment2).progressBar;
                    progressBar.setVisibility(8);
                    urlInputFragment2.getBinding().inputLayout.setSelected(true);
                    urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131230947);
                    ViewHolderLookup.lookup(urlInputFragment2.getBinding().clearIcon, "clearicon", 0, urlInputFragment2).clearImage.setImageResource(2131230945);
                    urlInputFragment2.getBinding().doneButton.setClickable(false);
                } else if (UrlInputFragment2.isImageUrl(urlInputFragment2.urlText)) {
                    // The preview loads when lastQuery is empty or equals the new text. Example:
                    // lastQuery "", as beforeTextChanged leaves it after an edit that began on an
                    // empty field, passes on the length test alone, whatever urlText holds.
                    if (urlInputFragment2.lastQuery.length() <= 0 || Objects.equals(urlInputFragment2.lastQuery, urlInputFragment2.urlText)) {
                        View progressBar3 = ViewHolderLookup.lookup(urlInputFragment2.getBinding().errorMessage, "errormessage", 8, urlInputFragment2).progressBar;
                        // The progress bar and preview are shown with 0 (View.VISIBLE) before the
                        // request starts, so the spinner is up while Glide fetches; of the two
                        // ImageLoadListener callbacks, only onLoadFailed hides it again.
                        progressBar3.setVisibility(0);
                        View roundedImageView2 = urlInputFragment2.getBinding().sampleImageView;
                        roundedImageView2.setVisibility(0);
                        // Glide.with ties the request to this fragment's lifecycle, and into on
                        // the same sampleImageView clears any earlier request there, so during
                        // fast typing only the latest URL's listener acts. The done button is not
                        // made clickable at this point; that waits for showDrawable.
                        Glide.with(urlInputFragment2).load(urlInputFragment2.urlText).listener(new ImageLoadListener(urlInputFragment2, 0)).into(urlInputFragment2.getBinding().sampleImageView);
                        urlInputFragment2.getBinding().inputLayout.setSelected(false);
                        ViewHolderLookup.lookup(urlInputFragment2.getBinding().clearIcon, "clearicon", 0, urlInputFragment2).inputLayout.setBackgroundResource(2131230921);
                        urlInputFragment2.getBinding().clearImage.setImageResource(2131230921);
                        urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131230947);
                        // The done button is marked selected with its enabled background, and the
                        // early return skips the trailing reset that would unselect it again.
                        urlInputFragment2.getBinding().doneButton.setSelected(true);
                        urlInputFragment2.getBinding().doneButton.setBackgroundResource(2131230854);
                        return;
                    }
                    // Reached when lastQuery is non-empty and differs from the new text. This
                    // branch applies the error look but leaves the done button's clickable state
                    // as it was; the trailing lines only unselect it and set its disabled
                    // background.
                    View progressBar2 = ViewHolderLookup.lookup(urlInputFragment2.getBinding().errorMessage, "errormessage", 0, urlInputFragment2).progressBar;
                    progressBar2.setVisibility(8);
                    urlInputFragment2.getBinding().inputLayout.setSelected(true);
                    View roundedImageView = ViewHolderLookup.lookup(urlInputFragment2.getBinding().clearIcon, "clearicon", 0, urlInputFragment2).sampleImageView;
                    roundedImageView.setVisibility(8);
                    urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131230947);
                    urlInputFragment2.getBinding().clearImage.setImageResource(2131231111);
                    urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131231166);
                } else {
                    // Text that fails isImageUrl gets the error look and an unclickable done
                    // button.
                    View progressBar4 = ViewHolderLookup.lookup(urlInputFragment2.getBinding().errorMessage, "errormessage", 0, urlInputFragment2).progressBar;
                    progressBar4.setVisibility(8);
                    urlInputFragment2.getBinding().inputLayout.setSelected(true);
                    View roundedImageView3 = ViewHolderLookup.lookup(urlInputFragment2.getBinding().clearIcon, "clearicon", 0, urlInputFragment2).sampleImageView;
                    roundedImageView3.setVisibility(8);
                    urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131230947);
                    urlInputFragment2.getBinding().clearImage.setImageResource(2131231111);
                    urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131231166);
                    urlInputFragment2.getBinding().doneButton.setClickable(false);
                }
                // Reached from the empty, mismatch and non-image branches; only the loading branch
                // returns before this point.
                urlInputFragment2.getBinding().doneButton.setSelected(false);
                urlInputFragment2.getBinding().doneButton.setBackgroundResource(2131230986);
                return;
            default:
                // In this mode UrlInputFragment keeps the current text in url and the value
                // recorded before the edit in lastUrl.
                UrlInputFragment urlInputFragment = (UrlInputFragment) this.fragment;
                String text2 = editable.toString();
                urlInputFragment.url = text2;
                // Empty text selects inputLayout and resets the clear icon's image; the trailing
                // lines below then make the done button unclickable.
                if (urlInputFragment.url.length() == 0) {
                    ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 8, urlInputFragment).inputLayout.setSelected(true);
                    urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131230947);
                    ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).clearImage.setImageResource(2131230945);
                } else {
                    // Text that isValidUrl rejects skips the extension and regex checks and gets
                    // the error look at the bottom of this chain.
                    if (urlInputFragment.isValidUrl(urlInputFragment.url)) {
                        String str2 = urlInputFragment.url;
                        Locale locale = Locale.ROOT;
                        String lowerCase = str2.toLowerCase(locale);
                        // If isValidUrl accepts it, a URL ending in .jpg, .jpeg, .png or .gif, in
                        // any letter case, gets the error look and never reaches the domain regex.
                        // Example: "site.com/a.PNG" lowercases to "site.com/a.png" and is styled
                        // as an error.
                        if (lowerCase.endsWith(".jpg")) {
                            ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 0, urlInputFragment).inputLayout.setSelected(true);
                            urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131230947);
                            ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).clearImage.setImageResource(2131231111);
                            urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131231166);
                        } else {
                            String str3 = urlInputFragment.url;
                            String lowerCase2 = str3.toLowerCase(locale);
                            if (lowerCase2.endsWith(".jpeg")) {
                                ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 0, urlInputFragment).inputLayout.setSelected(true);
                                urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131230947);
                                ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).clearImage.setImageResource(2131231111);
                                urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131231166);
                            } else {
                                String str4 = urlInputFragment.url;
                                String lowerCase3 = str4.toLowerCase(locale);
                                if (lowerCase3.endsWith(".png")) {
                                    ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 0, urlInputFragment).inputLayout.setSelected(true);
                                    urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131230947);
                                    ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).clearImage.setImageResource(2131231111);
                                    urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131231166);
                                } else {
                                    String str5 = urlInputFragment.url;
                                    String lowerCase4 = str5.toLowerCase(locale);
                                    if (lowerCase4.endsWith(".gif")) {
                                        ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 0, urlInputFragment).inputLayout.setSelected(true);
                                        urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131230947);
                                        ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).clearImage.setImageResource(2131231111);
                                        urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131231166);
                                    } else {
                                        // With no extension match, a non-empty lastUrl that
                                        // differs from url also gets the error look before the
                                        // regex is tried.
                                        if (urlInputFragment.lastUrl.length() > 0 && !Objects.equals(urlInputFragment.lastUrl, urlInputFragment.url)) {
                                            ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 0, urlInputFragment).inputLayout.setSelected(true);
                                            ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).inputLayout.setBackgroundResource(2131230947);
                                            urlInputFragment.getBinding().clearImage.setImageResource(2131231111);
                                            urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131231166);
                                        } else {
                                            String str6 = urlInputFragment.url;
                                            // http(s) URL on one of a fixed set of top-level domains, with optional port, path, query and fragment
                                            Pattern pattern = Pattern.compile("^(https?://)?([a-zA-Z0-9.-]+)\\.(com|org|co|pk|tr|th|es|pt|de|net|fr|jp|bd|in|ir|persian)(?!\\.\\S)(?:\\:\\d{2,5})?(?:/[-a-zA-Z0-9_\\\\$.+!*'(),;:@&=/]*)?(?:\\?[;&a-zA-Z0-9_\\\\$.+!*'(),:@&=-]*)?(?:#[-a-zA-Z0-9_\\\\$.+!*'(),:@&=]*)?$", Pattern.CASE_INSENSITIVE);
                                            // Matching ignores case, so "EXAMPLE.COM" passes like
                                            // "example.com", and the path may have several parts,
                                            // as in "example.com/a/b". A port needs 2
                                            // to 5 digits, so "example.org:8080" passes. The
                                            // lookahead rejects a listed domain followed by a dot
                                            // and more, as in "example.com.xy".
                                            if (pattern.matcher(str6).matches()) {
                                                ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 8, urlInputFragment).inputLayout.setSelected(false);
                                                ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).inputLayout.setBackgroundResource(2131230921);
                                                urlInputFragment.getBinding().clearImage.setImageResource(2131230921);
                                                urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131230947);
                                                urlInputFragment.getBinding().doneButton.setClickable(true);
                                                urlInputFragment.getBinding().doneButton.setBackgroundResource(2131230854);
                                                // Returning here skips the trailing lines, so the
                                                // clickable state set just above survives.
                                                return;
                                            } else {
                                                // A regex failure gets the error look and an
                                                // unselected done button; the trailing lines then
                                                // make the button unclickable.
                                                ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 0, urlInputFragment).inputLayout.setSelected(true);
                                                ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).inputLayout.setBackgroundResource(2131230947);
                                                urlInputFragment.getBinding().clearImage.setImageResource(2131231111);
                                                urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131231166);
                                                urlInputFragment.getBinding().doneButton.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Text rejected by isValidUrl gets the same error look.
                        ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 0, urlInputFragment).inputLayout.setSelected(true);
                        ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).inputLayout.setBackgroundResource(2131230947);
                        urlInputFragment.getBinding().clearImage.setImageResource(2131231111);
                        urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131231166);
                    }
                }
                // Every path of this mode except a regex match ends here, with an unclickable done
                // button and its disabled background.
                urlInputFragment.getBinding().doneButton.setClickable(false);
                urlInputFragment.getBinding().doneButton.setBackgroundResource(2131230986);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                UrlInputFragment2 urlInputFragment2 = (UrlInputFragment2) this.fragment;
                // The field still shows the text from before the edit. lastQuery is overwritten
                // only when that text is empty, and then with that empty text, so lastQuery is
                // reset whenever an edit starts from an empty field and otherwise keeps its value.
                if (urlInputFragment2.getBinding().urlEditText.getText().toString().length() == 0) {
                    String text = urlInputFragment2.getBinding().urlEditText.getText().toString();
                    urlInputFragment2.lastQuery = text;
                }
                return;
            default:
                UrlInputFragment urlInputFragment = (UrlInputFragment) this.fragment;
                // The same rule applies to lastUrl; urlEditText is cast to EditText so that its
                // text can be read.
                if (((EditText) urlInputFragment.getBinding().urlEditText).getText().toString().length() == 0) {
                    String text2 = ((EditText) urlInputFragment.getBinding().urlEditText).getText().toString();
                    urlInputFragment.lastUrl = text2;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                UrlInputFragment2 urlInputFragment2 = (UrlInputFragment2) this.fragment;
                // urlText still holds the text stored by the previous afterTextChanged, because
                // this callback runs before afterTextChanged stores the new text; the checks here
                // therefore judge the earlier text.
                if (UrlInputFragment2.isImageUrl(urlInputFragment2.urlText)) {
                    // Unlike afterTextChanged, this branch loads only when lastQuery is non-empty
                    // and equal to urlText, so an empty lastQuery leads to the error look.
                    // afterTextChanged runs next for the same edit and can overwrite any view
                    // state set here.
                    if (urlInputFragment2.lastQuery.length() > 0 && Objects.equals(urlInputFragment2.lastQuery, urlInputFragment2.urlText)) {
                        View progressBar = ViewHolderLookup.lookup(urlInputFragment2.getBinding().errorMessage, "errormessage", 8, urlInputFragment2).progressBar;
                        progressBar.setVisibility(0);
                        View roundedImageView = urlInputFragment2.getBinding().sampleImageView;
                        roundedImageView.setVisibility(0);
                        Glide.with(urlInputFragment2).load(urlInputFragment2.urlText).listener(new ImageLoadListener(urlInputFragment2, 1)).into(urlInputFragment2.getBinding().sampleImageView);
                        urlInputFragment2.getBinding().inputLayout.setSelected(false);
                        ViewHolderLookup.lookup(urlInputFragment2.getBinding().clearIcon, "clearicon", 0, urlInputFragment2).inputLayout.setBackgroundResource(2131230921);
                        urlInputFragment2.getBinding().clearImage.setImageResource(2131230921);
                        urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131230947);
                        urlInputFragment2.getBinding().doneButton.setSelected(true);
                        urlInputFragment2.getBinding().doneButton.setBackgroundResource(2131230854);
                    } else {
                        View progressBar2 = ViewHolderLookup.lookup(urlInputFragment2.getBinding().errorMessage, "errormessage", 0, urlInputFragment2).progressBar;
                        progressBar2.setVisibility(8);
                        urlInputFragment2.getBinding().inputLayout.setSelected(true);
                        View roundedImageView2 = ViewHolderLookup.lookup(urlInputFragment2.getBinding().clearIcon, "clearicon", 0, urlInputFragment2).sampleImageView;
                        roundedImageView2.setVisibility(8);
                        urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131230947);
                        urlInputFragment2.getBinding().clearImage.setImageResource(2131231111);
                        urlInputFragment2.getBinding().inputLayout.setBackgroundResource(2131231166);
                        urlInputFragment2.getBinding().doneButton.setSelected(false);
                        urlInputFragment2.getBinding().doneButton.setBackgroundResource(2131230986);
                    }
                }
                return;
            default:
                UrlInputFragment urlInputFragment = (UrlInputFragment) this.fragment;
                // This works on url from the previous edit, for the same reason as in the mode 0
                // branch above.
                if (urlInputFragment.isValidUrl(urlInputFragment.url)) {
                    // When lastUrl is non-empty and equals url, the valid look and a clickable
                    // done button are applied; there is no return, so the suffix checks below
                    // still run afterwards.
                    if (urlInputFragment.lastUrl.length() > 0) {
                        String str3 = urlInputFragment.lastUrl;
                        if (Objects.equals(str3, urlInputFragment.url)) {
                            ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 8, urlInputFragment).inputLayout.setSelected(false);
                            ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).inputLayout.setBackgroundResource(2131230921);
                            urlInputFragment.getBinding().clearImage.setImageResource(2131230921);
                            urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131230947);
                            urlInputFragment.getBinding().doneButton.setClickable(true);
                            urlInputFragment.getBinding().doneButton.setBackgroundResource(2131230854);
                        }
                    }
                    if (!urlInputFragment.url.endsWith(".com")) {
                        String str4 = urlInputFragment.url;
                        if (!str4.endsWith(".co")) {
                            String str5 = urlInputFragment.url;
                            if (!str5.endsWith("tr")) {
                                String str6 = urlInputFragment.url;
                                if (!str6.endsWith("th")) {
                                    String str7 = urlInputFragment.url;
                                    if (!str7.endsWith("pt")) {
                                        String str8 = urlInputFragment.url;
                                        if (!str8.endsWith(".jp")) {
                                            String str9 = urlInputFragment.url;
                                            if (!str9.endsWith("ir")) {
                                                String str10 = urlInputFragment.url;
                                                if (str10.startsWith("www.")) {
                                                    ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().errorMessage, "errormessage", 0, urlInputFragment).inputLayout.setSelected(true);
                                                    ViewHolderLookup.lookupUrlInput(urlInputFragment.getBinding().clearIcon, "clearicon", 0, urlInputFragment).inputLayout.setBackgroundResource(2131230947);
                                                    urlInputFragment.getBinding().clearImage.setImageResource(2131231111);
                                                    urlInputFragment.getBinding().inputLayout.setBackgroundResource(2131231166);
                                                    urlInputFragment.getBinding().doneButton.setSelected(false);
                                                    urlInputFragment.getBinding().doneButton.setClickable(false);
                                                    urlInputFragment.getBinding().doneButton.setBackgroundResource(2131230986);
                                                    return;
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when isValidUrl rejects url or one of the suffixes matches; in both
                // cases this callback makes no further change.
                return;
        }
    }
}

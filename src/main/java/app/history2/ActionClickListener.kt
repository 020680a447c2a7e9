/*
 * Handles every click on the URL import screen: the integer given at construction picks back
 * navigation, opening the subscription screen, clearing the input, or submitting the URL.
 * Submitting reads and writes state that lives on UrlInputFragment (url, lastUrl, loadingDialog
 * and the view binding), so this listener and the fragment share that state. A submit first needs
 * a connected network, then a URL that passes fragment.isValidUrl, then passes the lastUrl and
 * image-extension checks, and only then shows a loading dialog and hands the URL to WebScanTask.
 */
package app.history2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.popup.MessagePopup
import util.ViewHolderLookup
import com.airbnb.lottie.LottieAnimationView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity

/**
 * Handles user interactions for URL input UI actions inside [UrlInputFragment].
 *
 * This listener is assigned dynamically to different buttons (back, premium, clear,
 * submit). A numeric [action] identifies which button triggered the event,
 * allowing a single listener class to handle multiple behaviors.
 */
class ActionClickListener(

    /** Reference back to [UrlInputFragment] to perform UI updates and validations. */
    private val fragment: UrlInputFragment,

    /** Identifier representing which action to execute on click. */
    private val action: Int

) : View.OnClickListener {
    /**
     * The clicked view is ignored; behaviour depends only on the action code fixed when the
     * listener was created.
     */
    override fun onClick(v: View?) {

        // Codes 0, 1 and 2 have their own branches; any other value, including the 3 the fragment
        // passes for its submit button, runs the submit path.
        when (action) {

            // 0 → Back button: return to previous fragment / activity
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()

            // 1 → Premium button: navigate to subscription screen
            1 -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        SubscriptionActivity::class.java
                    )
                )
            }

            // 2 → Clear text button: clear entire URL input field
            2 -> fragment.binding.urlEditText.text.clear()

            // 3 → Default: validate the URL and check it in the background
            else -> {

                // Access connectivity manager to check active network
                val connectivityManager =
                    fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager

                // Counts as online only when there is an active network and it reports
                // isConnected; a null network falls through to the no-internet popup.
                val activeNetwork = connectivityManager.activeNetworkInfo

                // If device is connected to the internet:
                if (activeNetwork != null && activeNetwork.isConnected) {

                    // Validate pasted or typed URL
                    if (fragment.isValidUrl(fragment.url)) {

                        // Check copied link validation
                        if (fragment.lastUrl.isNotEmpty() &&
                            fragment.lastUrl != fragment.url
                        ) {
                            // Show invalid link error (URL changed after copy)
                            ViewHolderLookup.lookupUrlInput(
                                fragment.binding.errorMessage,
                                "errormessage",
                                0,
                                fragment
                            ).inputLayout.isSelected = true

                            // The lastUrl branch runs only when lastUrl is non-empty and differs
                            // from the current url, so an empty lastUrl never blocks a submit.
                            fragment.binding.inputLayout.setBackgroundResource(
                                R.drawable.bg_error_login_signup
                            )

                            // Update clear icon UI
                            ViewHolderLookup.lookupUrlInput(
                                fragment.binding.clearIcon,
                                "clearicon",
                                0,
                                fragment
                            ).linkStatusIV.setImageResource(R.drawable.close_edt)

                            // Applied right after the error background, so custom_etv_bg is the
                            // background the layout keeps once this branch ends.
                            fragment.binding.inputLayout.setBackgroundResource(
                                R.drawable.custom_etv_bg
                            )

                            // This branch only deselects the submit button and leaves it
                            // clickable, unlike the image and invalid-URL branches, which also set
                            // isClickable to false.
                            fragment.binding.submitButton.isSelected = false
                        }

                        // Direct image links are rejected here → show error
                        else if (fragment.url.lowercase().endsWith(".jpg") ||
                            fragment.url.lowercase().endsWith(".jpeg") ||
                            fragment.url.lowercase().endsWith(".png") ||
                            fragment.url.lowercase().endsWith(".gif")
                        ) {

                            // The extension test lowercases first, so "site.com/A.PNG" is
                            // rejected, but only the end of the string is checked, so
                            // "site.com/a.png?x=1" reaches the loading branch.
                            ViewHolderLookup.lookupUrlInput(
                                fragment.binding.errorMessage,
                                "errormessage",
                                0,
                                fragment
                            ).inputLayout.isSelected = true

                            // The same pair of background calls as in the lastUrl branch, ending
                            // with custom_etv_bg.
                            fragment.binding.inputLayout.setBackgroundResource(
                                R.drawable.bg_error_login_signup
                            )

                            ViewHolderLookup.lookupUrlInput(
                                fragment.binding.clearIcon,
                                "clearicon",
                                0,
                                fragment
                            ).linkStatusIV.setImageResource(R.drawable.close_edt)

                            fragment.binding.inputLayout.setBackgroundResource(
                                R.drawable.custom_etv_bg
                            )

                            // Both selection and clickability are cleared, so further taps on
                            // submit are blocked after an image link.
                            fragment.binding.submitButton.isSelected = false
                            fragment.binding.submitButton.isClickable = false
                        }

                        // Otherwise → show the loading dialog and check the link
                        else {

                            // A new dialog is built on every accepted submit and stored on the
                            // fragment, replacing whatever loadingDialog held before.
                            fragment.loadingDialog = AlertDialog.Builder(
                                fragment.requireContext(),
                                R.style.AlertDialogTheme
                            ).create()

                            // The layout is inflated with no parent, so its own root must be a
                            // ConstraintLayout for the cast below; each following lookup throws a
                            // NullPointerException naming the missing resource, and the found
                            // views themselves are not kept.
                            val loadingView =
                                fragment.layoutInflater.inflate(
                                    R.layout.loading_dialog_box,
                                    null,
                                    false
                                )

                            // Views required by the loading dialog layout
                            ViewBindings.findChildViewById<ConstraintLayout>(loadingView, 2131361890) ?: throw NullPointerException(
                                "Missing required view with ID: " + loadingView.resources.getResourceName(2131361890)
                            )
                            ViewBindings.findChildViewById<TextView>(loadingView, 2131361895) ?: throw NullPointerException(
                                "Missing required view with ID: " + loadingView.resources.getResourceName(2131361895)
                            )
                            ViewBindings.findChildViewById<LottieAnimationView>(loadingView, 2131362255) ?: throw NullPointerException(
                                "Missing required view with ID: " + loadingView.resources.getResourceName(2131362255)
                            )
                            ViewBindings.findChildViewById<TextView>(loadingView, 2131362292) ?: throw NullPointerException(
                                "Missing required view with ID: " + loadingView.resources.getResourceName(2131362292)
                            )

                            // Throws ClassCastException if the root of loading_dialog_box is not a
                            // ConstraintLayout.
                            val alertLayout =
                                loadingView as ConstraintLayout

                            fragment.loadingDialog?.setView(alertLayout)
                            // Back presses and outside taps cannot close this dialog, so something
                            // in code has to dismiss it through fragment.loadingDialog.
                            fragment.loadingDialog?.setCancelable(false)
                            fragment.loadingDialog?.show()

                            // Fix URL prefix before check
                            if (!fragment.url.lowercase().startsWith("https://") &&
                                !fragment.url.lowercase().startsWith("http://")
                            ) {
                                fragment.url = "https://" + fragment.url
                                WebScanTask(fragment).execute(fragment.url)
                            } else {
                                fragment.url += " "
                                WebScanTask(fragment).execute(fragment.url)
                            }

                            // Returning here skips the submit-button background reset at the end
                            // of the connected branch, so the button keeps its current background
                            // while the check runs.
                            return
                        }
                    }

                    // If invalid → show error
                    else {

                        // The URL failed fragment.isValidUrl; shows the same error state as the
                        // image-link branch.
                        ViewHolderLookup.lookupUrlInput(
                            fragment.binding.errorMessage,
                            "errormessage",
                            0,
                            fragment
                        ).inputLayout.isSelected = true

                        fragment.binding.inputLayout.setBackgroundResource(
                            R.drawable.bg_error_login_signup
                        )

                        ViewHolderLookup.lookupUrlInput(
                            fragment.binding.clearIcon,
                            "clearicon",
                            0,
                            fragment
                        ).linkStatusIV.setImageResource(R.drawable.close_edt)

                        fragment.binding.inputLayout.setBackgroundResource(
                            R.drawable.custom_etv_bg
                        )

                        // Deselected and made unclickable, as in the image-link branch.
                        fragment.binding.submitButton.isSelected = false
                        fragment.binding.submitButton.isClickable = false
                    }

                    // Reset the submit button background
                    fragment.binding.submitButton.setBackgroundResource(
                        R.drawable.bg_button_second_screen
                    )
                }

                // No internet connection → show error popup
                else {

                    // Shown only when there is no connected active network; no URL validation is
                    // done in that case.
                    val builder = MessagePopup(fragment.requireContext())

                    builder.message = fragment.resources.getString(
                        R.string.no_internet_connection_available_please_turn_on_the_internet_and_try_again
                    )

                    // Message, colour and icon are all set on the popup before show().
                    builder.color = Color.BLACK
                    builder.iconRes = R.drawable.ic_alert
                    builder.show()
                }
            }
        }
    }
}

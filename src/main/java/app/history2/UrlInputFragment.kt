/*
 * Builds the URL import screen: it inflates the layout, checks that every required child view
 * exists, assembles a ScreenLayoutBinding, and then wires listeners for focus, text changes,
 * clearing and submitting. The url, lastUrl and loadingDialog fields are shared with
 * ActionClickListener, which reads and rewrites them on submit. While the fragment is attached,
 * the host activity's bottom navigation is hidden, and onDetach shows it again. Whether the native
 * ad and the premium entry are visible depends on network transport and AdState.isPremium(),
 * checked when the view is created and again on every resume.
 */
package app.history2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import internal.coroutines.AdLoader
import app.databinding.ScreenLayoutBinding
import subscription.AdState
import layouts.IncludedLayout
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView
import com.google.android.material.bottomnavigation.BottomNavigationView

class UrlInputFragment : Fragment() {

    lateinit var binding: ScreenLayoutBinding
    @JvmField var url: String = ""
    /**
     * ActionClickListener rejects a submit when this is non-empty and differs from url; left
     * empty, that check never applies.
     */
    @JvmField var lastUrl: String = ""
    /**
     * Set to a new dialog on each accepted submit; null until the first one.
     */
    @JvmField var loadingDialog: AlertDialog? = null

    /**
     * Requires the host to be MainActivity; any other host makes the cast throw
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val mainActivity = activity as MainActivity
        val bottomNav = mainActivity.binding.bottomNav as BottomNavigationView
        bottomNav.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false, so the fragment framework attaches the returned view
        // itself.
        val root = inflater.inflate(R.layout.activity_url_input_fragment, container, false)

        // Each lookup below throws a NullPointerException with the resource name if the view is
        // absent, so a layout missing any of these IDs fails at creation.
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.ad_container) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.ad_container)
        )

        val aboveAdRL = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.above_ad_r_l) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.above_ad_r_l)
        )

        val backButton = ViewBindings.findChildViewById<ImageView>(root, R.id.back_button) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.back_button)
        )

        val urlEditText = ViewBindings.findChildViewById<EditText>(root, R.id.url_edtText) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.url_edtText)
        )

        val clipboardRL = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clipboard_r_l) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.clipboard_r_l)
        )

        val clipboardLinks = ViewBindings.findChildViewById<TextView>(root, R.id.clipboard_links) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.clipboard_links)
        )

        // Checked for presence only; the result is not passed into the binding.
        ViewBindings.findChildViewById<TextView>(root, R.id.clipboard_open_button) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.clipboard_open_button)
        )

        val linkStatusIV = ViewBindings.findChildViewById<ImageView>(root, R.id.link_status_iv) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.link_status_iv)
        )

        val errorMessageR = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.error_messageR) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.error_messageR)
        )

        val adTemplate = ViewBindings.findChildViewById<TemplateView>(root, R.id.ad_template) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.ad_template)
        )

        // The root is passed twice to the binding below, as the root and as another
        // ConstraintLayout argument.
        val rootConstraint = root as ConstraintLayout

        val errorMessage = ViewBindings.findChildViewById<TextView>(root, R.id.error_message) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.error_message)
        )

        val glassmanLL = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.glassman_l_l) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.glassman_l_l)
        )

        val clearButton = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clear_button) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.clear_button)
        )

        val clearIcon = ViewBindings.findChildViewById<TextView>(root, R.id.clear_icon) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.clear_icon)
        )

        val submitButton = ViewBindings.findChildViewById<TextView>(root, R.id.submit_button) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.submit_button)
        )

        val dialogRoot = ViewBindings.findChildViewById<View>(root, R.id.dialog_ocr) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.dialog_ocr)
        )

        // Arguments are positional and must match ScreenLayoutBinding's constructor order;
        // swapping two views of the same type would still compile.
        binding = ScreenLayoutBinding(
            rootConstraint, adContainer, aboveAdRL, backButton,
            urlEditText, clipboardRL, clipboardLinks, linkStatusIV,
            errorMessageR, adTemplate, rootConstraint, errorMessage,
            glassmanLL, clearButton, clearIcon, submitButton,
            IncludedLayout.bind(dialogRoot)
        )


        binding.glassmanLL.visibility = View.VISIBLE

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only Wi-Fi or cellular transport counts, so a network with only other transports, such
        // as ethernet, hides the ad here, unlike the isConnected check used on submit.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {

            // Premium users never request an ad and the template is hidden.
            if (!AdState.isPremium())
            {
                AdLoader.loadNativeAd(requireContext(), binding.adContainer, binding.adTemplate, binding.adTemplate)
            }else {
                binding.adTemplate.visibility = View.GONE
            }

        } else {
            binding.adTemplate.visibility = View.GONE
        }

        // Submit uses code 3, which ActionClickListener handles in its fallback branch; the clear
        // icon uses code 2.
        binding.urlEditText.onFocusChangeListener = FocusChangeListener(1,this)

        binding.clearIcon.setOnClickListener(ActionClickListener(this, 2))

        binding.urlEditText.addTextChangedListener(UrlTextWatcher(1, this))

        binding.submitButton.setOnClickListener(ActionClickListener(this, 3))

        return binding.root
    }

    /**
     * Restores the bottom navigation hidden in onAttach before the fragment leaves its activity.
     */
    override fun onDetach() {
        val mainActivity = activity as MainActivity
        val bottomNav = mainActivity.binding.bottomNav as BottomNavigationView
        bottomNav.visibility = View.VISIBLE
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on each resume, so a premium status gained on another screen, such as
        // SubscriptionActivity, hides the premium entry and the ad on return; for non-premium
        // users the ad template's visibility is left as it is.
        if (AdState.isPremium()) {
            binding.dialogBinding.premiumLayout.visibility = View.GONE
            binding.adTemplate.visibility = View.GONE
        } else {
            binding.dialogBinding.premiumLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after onCreateView has set binding, so the lateinit property is ready for the header
     * listeners (codes 0 and 1).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogBinding.titleView.text = resources.getString(R.string.import_from_url)
        binding.dialogBinding.backButton.setOnClickListener(ActionClickListener(this, 0))
        binding.dialogBinding.premiumLayout.setOnClickListener(ActionClickListener(this, 1))
    }

    /**
     * True if either URLUtil or Patterns.WEB_URL accepts; Patterns.WEB_URL also matches
     * scheme-less input such as "example.com", which is why ActionClickListener adds a prefix
     * before use. Any exception thrown here is treated as invalid.
     */
    fun isValidUrl(url: String): Boolean {
        return try {
            URLUtil.isValidUrl(this.url) || Patterns.WEB_URL.matcher(url).matches()
        } catch (e: Exception) {
            false
        }
    }

}

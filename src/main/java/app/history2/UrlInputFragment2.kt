/*
 * Shows the screen for entering an image link and hides MainActivity's bottom navigation while the
 * fragment is attached, showing it again on detach. onCreateView finds each child by id and fails
 * at once if one is missing. It then packs the views into UrlInputBinding and shows the loading
 * panel. A native ad is requested only when a Wi-Fi or cellular network is active and the user is
 * not ad-free. Input handling is left to FocusChangeListener, UrlTextWatcher and
 * InputClickListener, which each receive this fragment and an integer code, and onResume repeats
 * the ad-free check.
 */
package app.history2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.databinding.UrlInputBinding
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import internal.coroutines.AdLoader
import subscription.AdState
import layouts.IncludedLayout

class UrlInputFragment2 : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onResume read it, so any access before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UrlInputBinding

    @JvmField var urlText: String = ""
    @JvmField var lastQuery: String = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be MainActivity, or this cast throws ClassCastException on attach.
        val mainActivity = activity as MainActivity
        val bottomNavigationView = mainActivity.binding.bottomNav as BottomNavigationView
        bottomNavigationView.setVisibility(View.GONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false for attachToRoot leaves adding the view to the fragment manager.
        val rootView = inflater.inflate(R.layout.url_input, container, false)

        // Every child below is required; a missing one is reported by its resource name.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        val btnAddUrl = rootView.findViewById<FrameLayout>(R.id.btnAddUrl) ?: throw missingView(R.id.btnAddUrl)
        val btnClipboard = rootView.findViewById<ConstraintLayout>(R.id.btnClipboard) ?: throw missingView(R.id.btnClipboard)
        val btnConfirm = rootView.findViewById<ImageView>(R.id.btnConfirm) ?: throw missingView(R.id.btnConfirm)
        val editTextUrl = rootView.findViewById<EditText>(R.id.editTextUrl) ?: throw missingView(R.id.editTextUrl)
        val layoutYoutube = rootView.findViewById<ConstraintLayout>(R.id.layoutYoutube) ?: throw missingView(R.id.layoutYoutube)
        val textViewWifi = rootView.findViewById<TextView>(R.id.textViewWifi) ?: throw missingView(R.id.textViewWifi)
        val textViewYoutube = rootView.findViewById<TextView>(R.id.textViewYoutube) ?: throw missingView(R.id.textViewYoutube)
        val imageViewYoutube = rootView.findViewById<ImageView>(R.id.imageViewYoutube) ?: throw missingView(R.id.imageViewYoutube)
        val layoutWifi = rootView.findViewById<ConstraintLayout>(R.id.layout) ?: throw missingView(R.id.layout)
        val myTemplate = rootView.findViewById<TemplateView>(R.id.my_template) ?: throw missingView(R.id.my_template)
        // The layout's root must be a ConstraintLayout, because it becomes binding.root.
        val root = rootView as ConstraintLayout
        val txtContact = rootView.findViewById<TextView>(R.id.txtContact) ?: throw missingView(R.id.txtContact)
        val middleLoad = rootView.findViewById<RelativeLayout>(R.id.middleLoad) ?: throw missingView(R.id.middleLoad)
        val progressBar = rootView.findViewById<ProgressBar>(R.id.progressBar) ?: throw missingView(R.id.progressBar)
        val settingsIcon = rootView.findViewById<ShapeableImageView>(R.id.settingsIcon) ?: throw missingView(R.id.settingsIcon)
        val textView3 = rootView.findViewById<ConstraintLayout>(R.id.textView3) ?: throw missingView(R.id.textView3)
        val textView4 = rootView.findViewById<TextView>(R.id.textView4) ?: throw missingView(R.id.textView4)
        // The middle view is an included layout, wrapped below as IncludedLayout and reached as
        // binding.middleTextView.
        val headerView = rootView.findViewById<View>(R.id.middleTextView) ?: throw missingView(R.id.middleTextView)


        val header = IncludedLayout.bind(headerView)

        // The arguments are positional and must follow UrlInputBinding's constructor order;
        // layoutWifi is the view with id layout, and the included header comes last.
        binding = UrlInputBinding(root,btnAddUrl, btnClipboard,btnConfirm,editTextUrl, layoutYoutube,layoutWifi,myTemplate,txtContact,middleLoad,progressBar,settingsIcon,textView3,header)

        binding.middleLoad.setVisibility(View.VISIBLE)

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getActiveNetwork gives null, the capabilities come back null,
        // and the screen counts as offline.
        val network = connectivityManager.getActiveNetwork()
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        var isOnline = false
        if (capabilities != null) {
            // Only Wi-Fi or cellular transport counts, so a connection over another transport
            // alone still hides the ad.
            isOnline = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

        // The ad shows only when the device is online and the user is not ad-free; in either other
        // case the template is hidden.
        if (isOnline) {
            if (!AdState.isAdFree()) {
                val adLoaderObj = AdLoader
                adLoaderObj.loadNativeAd(
                    requireContext(),
                    binding.txtContact,
                    binding.myTemplate,
                    binding.myTemplate
                )
            } else {
                binding.myTemplate.setVisibility(View.GONE)
            }
        } else {
            binding.myTemplate.setVisibility(View.GONE)
        }

        // Each integer picks the action inside its listener, and this fragment gives
        // InputClickListener the codes 0 to 3, one per control.
        binding.editTextUrl.onFocusChangeListener = FocusChangeListener(0, this)

        binding.btnClipboard.setOnClickListener(InputClickListener(this,0))

        binding.editTextUrl.addTextChangedListener(UrlTextWatcher(0, this))

        binding.textView3.setOnClickListener(InputClickListener(this,1))

        return binding.root
    }

    override fun onDetach() {
        val mainActivity = activity as MainActivity
        // Undoes the hiding done in onAttach, before the fragment loses its activity in
        // super.onDetach.
        val bottomNavigationView = mainActivity.binding.bottomNav as BottomNavigationView
        bottomNavigationView.setVisibility(View.VISIBLE)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        val root: View
        val visibility: Int
        // Runs on every resume, so an ad-free state gained elsewhere hides both the premium button
        // and the ad.
        if (AdState.isAdFree()) {
            binding.middleTextView.layoutPremium.setVisibility(View.GONE)
            visibility = View.GONE
            root = binding.myTemplate
        } else {
            // When ads are allowed, only the premium button is shown; the ad template keeps
            // whatever visibility onCreateView gave it.
            root = binding.middleTextView.layoutPremium
            visibility = View.VISIBLE
        }
        root.setVisibility(visibility)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated follows onCreateView, so binding is already set here.
        val textView = binding.middleTextView.textViewTitle
        textView.setText(R.string.image_link)

        binding.middleTextView.imageViewBack.setOnClickListener(InputClickListener(this, 2))

        binding.middleTextView.layoutPremium.setOnClickListener(InputClickListener(this, 3))
    }

    companion object {

        @JvmStatic fun isImageUrl(url: String): Boolean {
            return URLUtil.isValidUrl(url)
                    || url.endsWith(".jpg", true)
                    || url.endsWith(".jpeg", true)
                    || url.endsWith(".png", true)
                    || url.endsWith(".gif", true)
                    || url.endsWith(".bmp", true)


        }

    }


}

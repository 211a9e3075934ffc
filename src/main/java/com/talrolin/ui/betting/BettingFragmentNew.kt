/*
 * Fills the fragment's view with the betting WebView. onViewCreated sets up the WebView, registers
 * it with WebViewManager and loads the server endpoint. After every page load, onPageFinished
 * starts the injected check context, whose results show or hide the out-of-range title.
 * onPageFinished also runs after reloads, but start returns early while already started, so only
 * one check loop runs. onDestroyView stops the check, removes the network listener and clears
 * WebViewManager's view and loaded flag before it releases the binding.
 */
package com.talrolin.ui.betting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.framework.CPreference
import com.framework.WebViewManager
import com.framework.network.NNetworkInfo
import com.framework.network.NetworkManager
import com.framework.network.NetworkStateReceiverListener
import com.google.gson.Gson
import com.talrolin.mobilemiosk.BuildConfig
import com.talrolin.mobilemiosk.databinding.FragmentBettingBinding
import com.talrolin.ui.betting.geostates.NGeoStateCheckContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The main screen: the betting site in a WebView that is WebViewManager's page while the view
 * lives, with the page bridge, the connection overlay and the geolocation check.
 */
@AndroidEntryPoint
class BettingFragmentNew : Hilt_BettingFragmentNew(), NetworkStateReceiverListener {

    private var _binding: FragmentBettingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; a read outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var geoStateContextNew: NGeoStateCheckContext

    @Inject
    lateinit var preference: CPreference

    @Inject
    lateinit var gson: Gson

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.bettingContent
        // JavaScript must be on for the page to run and to reach the bridge; DOM storage lets the
        // page use localStorage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Added before loadUrl, because WebView exposes an added interface only to pages loaded
        // after the call.
        webView.addJavascriptInterface(PageBridge(), BRIDGE_NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can arrive after onDestroyView has cleared the binding. The
                // return keeps the loaded flag and the check from being set for a view that is
                // gone.
                if (_binding == null) return
                WebViewManager.siteLoaded = true
                // The check asks the page for the licence, so it starts once a page is there.
                geoStateContextNew.start(::showGeolocationResult)
            }
        }
        // Set before loadUrl, so WebViewManager already holds this view when the first page starts
        // loading.
        WebViewManager.betWebView = webView
        binding.tvOutOfRangeTitle.visibility = View.GONE
        // Set from the current state before the listener is added, so the overlay is right even if
        // no change event ever arrives.
        showConnectionProblem(!networkManager.isNetworkAvailable())
        // onNetworkStateChange reads binding through the non-null getter. onDestroyView therefore
        // removes this listener before it clears _binding.
        networkManager.addListener(this)
        webView.loadUrl(BuildConfig.SERVER_ENDPOINT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // stop clears the check context's listener, so results that arrive later no longer reach
        // showGeolocationResult.
        geoStateContextNew.stop()
        networkManager.removeListener(this)
        // Cleared so WebViewManager no longer points at this fragment's WebView once the view is
        // gone.
        WebViewManager.betWebView = null
        WebViewManager.siteLoaded = false
        _binding = null
    }

    /** Shows the out-of-range title over the page while the device may not bet where it is. */
    private fun showGeolocationResult(valid: Boolean) {
        // Reads _binding, not binding, so a call that arrives with no view does nothing instead of
        // throwing.
        _binding?.tvOutOfRangeTitle?.visibility = if (valid) View.GONE else View.VISIBLE
    }

    private fun showConnectionProblem(show: Boolean) {
        binding.bettingOverlayConnectionProblem.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The page is loaded again when the connection returns after the overlay was shown. */
    override fun onNetworkStateChange(networkInfo: NNetworkInfo) {
        // Read before the overlay is updated, so it records whether an earlier loss of connection
        // put the overlay up. Example: going offline shows the overlay. On reconnect, wasOffline
        // is true, the overlay is hidden and the page reloads. A connected event while already
        // connected reloads nothing.
        val wasOffline = binding.bettingOverlayConnectionProblem.visibility == View.VISIBLE
        showConnectionProblem(!networkInfo.isConnected())
        if (networkInfo.isConnected() && wasOffline) binding.bettingContent.reload()
    }

    /**
     * The page's calls into native code, registered as [BRIDGE_NAME]. The WebView calls these on
     * its own background thread.
     */
    class PageBridge {
        /**
         * Each method passes its argument to WebViewManager unchanged and runs on the bridge
         * thread, not the main thread.
         */
        @JavascriptInterface
        fun onGetLicenceSuccess(licence: String) = WebViewManager.onGetLicenceSuccess(licence)

        @JavascriptInterface
        fun onGetLicenceError(error: String) = WebViewManager.onGetLicenceError(error)

        @JavascriptInterface
        fun onGeoCheckSuccess(response: String) = WebViewManager.onGeoCheckSuccess(response)

        @JavascriptInterface
        fun onGeoCheckError(error: String) = WebViewManager.onGeoCheckError(error)

        @JavascriptInterface
        fun setKeyValue(message: String) = WebViewManager.setKeyValue(message)

        /**
         * The page gets WebViewManager's return value as the result of its call.
         */
        @JavascriptInterface
        fun getKeyValue(key: String) = WebViewManager.getKeyValue(key)

        @JavascriptInterface
        fun mobileDeviceInfo() = WebViewManager.mobileDeviceInfo()

        @JavascriptInterface
        fun registerPush() = WebViewManager.registerPush()

        /** type is the scanner's: Constants.DRIVER_SCANNER or Constants.TICKET_SCANNER. */
        @JavascriptInterface
        fun startDocumentScanning(type: String) {
            // The scanner is launched from the main thread.
            Handler(Looper.getMainLooper()).post { com.talrolin.startDocumentScanning(type) }
        }
    }

    companion object {
        /** The name the page reaches [PageBridge] under: window.AndroidBridge. */
        const val BRIDGE_NAME = "AndroidBridge"
    }
}

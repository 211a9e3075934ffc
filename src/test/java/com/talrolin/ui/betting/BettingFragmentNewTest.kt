/*
 * Checks the betting screen's WebView bridge. The site URL loads with JavaScript and DOM storage
 * enabled, and calls made as if from the page produce window.mobileBridge scripts. Scans start
 * CameraXLivePreviewActivity, and their results go back to the page. Losing the connection shows
 * an overlay, and its return reloads the page once. MainActivity's round trip through Splash hands
 * the configs to the betting fragment as arguments. The Backend class rule serves all tests of the
 * class.
 */
package com.talrolin.ui.betting

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import com.framework.FragmentsNavigation
import com.framework.MainActivity
import com.talrolin.mobilemiosk.BuildConfig
import com.talrolin.mobilemiosk.R
import com.talrolin.ui.Splash
import com.talrolin.ui.scanner.CameraXLivePreviewActivity
import com.talrolin.utils.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class BettingFragmentNewTest {
    companion object {
        @JvmField
        @ClassRule
        val backend = Backend()
    }

    @Test
    fun theSiteLoadsAndThePageReachesNativeCode() {
        val activity = showBetting().get()
        assertEquals(BuildConfig.SERVER_ENDPOINT, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)

        page.setKeyValue("""{"token":"abc"}""")
        page.getKeyValue("token")
        idle()
        // getKeyValue answers with the value stored by setKeyValue, passed as an object holding
        // both key and value.
        assertEquals("""window.mobileBridge.getKeyValueFromNative({"key":"token","value":"abc"});""", lastJs())
        page.mobileDeviceInfo()
        idle()
        // Only fixed parts are checked, because the device id differs between runs.
        assertTrue(lastJs(), lastJs().startsWith("window.mobileBridge.mobileDeviceInfo( {'device_id': '"))
        assertTrue(lastJs(), lastJs().contains("'model': '${Build.MODEL}' , 'manufacturer': '${Build.MANUFACTURER}'"))

        // each scan starts the scanner with its type; its result comes back to the page
        fun scan(type: String, extra: String, value: String) {
            page.startDocumentScanning(type)
            idle()
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(CameraXLivePreviewActivity::class.java.name, started.component!!.className)
            assertEquals(type, started.getStringExtra(Constants.SCANNER_TYPE))
            // Delivers the scan result to the activity as if the scanner had returned it.
            shadowOf(activity).receiveResult(started, RESULT_OK, Intent().putExtra(extra, value))
            idle()
        }
        scan(Constants.TICKET_SCANNER, Constants.BARCODE_TICKET_RESULT, "T-42")
        assertEquals("""window.mobileBridge.qrScannerResponse( "T-42" );""", lastJs())
        // a licence comes as the scanner returns it, a JSON string, and reaches the page whole
        val licence = JSONObject.quote("@\n\u001e\rANSI 636045 DL\nDAQWDL1234567\nDCSSMITH\nDBB01021990")
        scan(Constants.DRIVER_SCANNER, Constants.BARCODE_LICENCE_RESULT, licence)
        assertEquals("window.mobileBridge.scanDocumentResponse( $licence );", lastJs())
        // a licence result that is not JSON posts nothing
        scan(Constants.DRIVER_SCANNER, Constants.BARCODE_LICENCE_RESULT, "@ANSI 636045 DL")
        assertEquals("window.mobileBridge.scanDocumentResponse( $licence );", lastJs())
    }

    @Test
    fun theOverlayShowsWhileOfflineAndTheReturnReloads() {
        val fragment = showBetting().get().supportFragmentManager
            .findFragmentByTag(FragmentsNavigation.FRAGMENT_BETTING)!!
        val overlay = fragment.requireView().findViewById<View>(R.id.betting_overlay_connection_problem)
        assertEquals(View.GONE, overlay.visibility)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)

        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idle()
        assertEquals(View.VISIBLE, overlay.visibility)
        // No reload happens while offline; only the return of the network triggers one.
        assertEquals(0, shadowOf(webView).reloadInvocations)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        idle()
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(1, shadowOf(webView).reloadInvocations)
        // the network manager hears of the view no more once it is gone
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idle()
    }

    @Test
    fun splashGoesOnToTheBettingScreenWithTheConfigs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity first starts Splash for a result; its intent is reused to build Splash and
        // to route the result back.
        val launch = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Splash::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(Splash::class.java, launch).setup().get()
        // Unlike idleUntil this loop never fails by itself; a Splash that never finishes is caught
        // by the result-code assert.
        repeat(300) { if (!splash.isFinishing) { idle(20); Thread.sleep(10) } }
        val result = shadowOf(splash)
        assertEquals(RESULT_OK, result.resultCode)

        // Splash's result is handed back to MainActivity, which opens the betting fragment with
        // those configs as arguments.
        shadowOf(activity).receiveResult(launch, result.resultCode, result.resultIntent)
        idle()
        val betting = activity.supportFragmentManager.findFragmentByTag(FragmentsNavigation.FRAGMENT_BETTING)!!
        val configs = betting.requireArguments()
        assertEquals("media/static/mobile/app-config.js", configs.getString(Constants.APP_CONFIG_INTENT))
        assertEquals("media/static/mobile/env-config.js", configs.getString(Constants.ENV_CONFIG_INTENT))
        assertEquals(BuildConfig.SERVER_ENDPOINT, shadowOf(webView).lastLoadedUrl)
    }
}

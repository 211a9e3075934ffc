/*
 * Checks the geolocation round trip between the betting page and the app. After the page loads,
 * the app asks the page for a licence and stores it with its lifetime in the preferences. It then
 * asks the page to validate a packet whose reason names what set off the check, and the page's
 * answer shows or hides the out-of-range title and sets when the next check runs. loadPage and
 * licenceGivesPacket walk each test through these steps in order. Failures from either step reach
 * the page as a velvetecTechnicalError call.
 */
package com.talrolin.ui.betting

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.framework.FragmentsNavigation
import com.framework.Hilt_App
import com.framework.WebViewManager
import com.talrolin.mobilemiosk.BuildConfig
import com.talrolin.mobilemiosk.R
import com.talrolin.utils.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/** The page hands out the licence and validates the SDK client's packet (web geolocation check). */
@RunWith(RobolectricTestRunner::class)
class GeoStateCheckTest {
    companion object {
        @JvmField
        @ClassRule
        val backend = Backend()
    }

    /**
     * Read from the application's Hilt component on each use: the same store the fragment writes,
     * so the values saved in the round trip can be checked here.
     */
    private val preference get() = Hilt_App.component(RuntimeEnvironment.getApplication()).preference()

    /** Shows the screen, lets the page load and returns the out-of-range title. */
    private fun loadPage(): View {
        val fragment = showBetting().get().supportFragmentManager
            .findFragmentByTag(FragmentsNavigation.FRAGMENT_BETTING)!!
        // Robolectric's WebView loads nothing, so the load is finished by hand. This sets
        // siteLoaded and starts the first check.
        shadowOf(webView).webViewClient.onPageFinished(webView, BuildConfig.SERVER_ENDPOINT)
        idle()
        assertTrue(WebViewManager.siteLoaded)
        return fragment.requireView().findViewById(R.id.tv_out_of_range_title)
    }

    /** The page hands out a licence; returns the reason of the packet the page is asked to validate. */
    private fun licenceGivesPacket(): String {
        // A check always opens with this call, and any other call evaluated last fails here.
        assertEquals("window.mobileBridge.getLicense();", lastJs())
        page.onGetLicenceSuccess("""{"result":{"License":"lic-1","ExpiresInMilliseconds":60000}}""")
        idle()
        val call = "window.mobileBridge.validateGeolocation( "
        assertTrue(lastJs(), lastJs().startsWith(call))
        // What remains is a JSON string literal, quoted and escaped, whose text is itself a JSON
        // object.
        val packet = lastJs().removePrefix(call).removeSuffix(" );")
        // Wrapping the literal as the value of "p" lets JSONObject unquote it. The unquoted text
        // is then parsed again to read "reason".
        return JSONObject(JSONObject("""{"p":$packet}""").getString("p")).getString("reason")
    }

    @Test
    fun theAnswerOfThePageShowsOrHidesTheOutOfRangeTitle() {
        val title = loadPage()
        assertEquals(View.GONE, title.visibility)
        // The first check after the page loads has the reason Constants.LOGIN.
        assertEquals(Constants.LOGIN, licenceGivesPacket())
        assertEquals("lic-1", preference.getLicence())
        assertEquals(60000L, preference.getExpiresInMilliseconds())

        // IsValid false shows the title. The 30 s of NextGeolocationInSeconds are stored as 30_000
        // ms.
        page.onGeoCheckSuccess("""{"result":{"IsValid":false,"NextGeolocationInSeconds":30}}""")
        idle()
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(30_000L, preference.getNextGeolocationInMillSeconds())

        // the next check is due 30 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        idle()
        assertEquals(Constants.PERIODIC_CHECK, licenceGivesPacket())
        page.onGeoCheckSuccess("""{"result":{"IsValid":true,"NextGeolocationInSeconds":600}}""")
        idle()
        assertEquals(View.GONE, title.visibility)
        // 600 s is stored as 600 * 1000 = 600_000 ms.
        assertEquals(600_000L, preference.getNextGeolocationInMillSeconds())
    }

    @Test
    fun errorsGoToThePageAndTheReturningNetworkChecksAgain() {
        loadPage()
        // The page's error text becomes errorMessage, with errorCode LICENCE_ERROR and the reason
        // of the check in progress as logReason.
        page.onGetLicenceError("no session")
        idle()
        assertEquals("""window.mobileBridge.velvetecTechnicalError({"logReason":"${Constants.LOGIN}",""" +
            """"errorCode":"LICENCE_ERROR","errorMessage":"no session"});""", lastJs())

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)
        // Losing and regaining network 1 on every registered callback looks like a reconnect,
        // which starts a check with the reason IP_CHANGE.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
        idle()
        assertEquals(Constants.IP_CHANGE, licenceGivesPacket())
        page.onGeoCheckError("server down")
        idle()
        // Only checked as a fragment, since the full call also carries the logReason.
        assertTrue(lastJs(), lastJs().contains(""""errorCode":"VALIDATION_ERROR","errorMessage":"server down""""))

        // no licence from the page: the SDK client refuses and its error goes to the page
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
        idle()
        // A result without License: the packet is refused with errorCode "2", and logReason is
        // still IP_CHANGE from the second reconnect.
        page.onGetLicenceSuccess("""{"result":{}}""")
        idle()
        assertEquals("""window.mobileBridge.velvetecTechnicalError({"logReason":"${Constants.IP_CHANGE}",""" +
            """"errorCode":"2","errorMessage":"no licence"});""", lastJs())
    }
}

/*
 * Drives a MainActivity already on the betting screen with new intents and checks where each one
 * ends up. A push with a title and message shows a dialog, and a URL extra or a verification link
 * becomes a JavaScript call on the betting WebView. A link to another host leaves the last call as
 * it was, and push data opens a FullScreenDialog. The Backend rule and the idle, showBetting and
 * lastJs helpers come from BettingScreen.kt.
 */
package com.talrolin.ui.betting

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.framework.MainActivity
import com.talrolin.FullScreenDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Push and link intents reaching MainActivity while the betting screen shows. */
@RunWith(RobolectricTestRunner::class)
class BettingIntentsTest {
    companion object {
        @JvmField
        @ClassRule
        val backend = Backend()
    }

    @Test
    fun pushAndLinkIntentsReachThePageOrADialog() {
        val controller = showBetting()
        controller.newIntent(Intent().putExtra("igt.title", "Hello").putExtra("igt.message", "A message"))
        idle()
        // The latest dialog Robolectric has seen shown, which must be the one this push opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("A message", dialog.findViewById<TextView>(android.R.id.message).text.toString())

        // JSONObject.quote wraps the URL in double quotes and escapes it, so the expected text
        // matches the call exactly once lastJs has trimmed it.
        fun verification(url: String) = "window.mobileBridge.userVerification( ${JSONObject.quote(url)} );"
        controller.newIntent(Intent().putExtra("igt.url", "https://bet.sportsbook.example/promo"))
        // Runs 100 one-millisecond hops instead of the default 5 before the page call is looked
        // for.
        idle(100)
        assertEquals(verification("https://bet.sportsbook.example/promo"), lastJs())
        // a tapped verification link resolves to MainActivity, and what it resolves to reaches the page
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://bet.sportsbook.example/verify/abc?code=7"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves through the manifest's intent filters with MATCH_DEFAULT_ONLY; the safe call
        // makes a miss fail the assertion below with null instead of throwing.
        val resolved = controller.get().packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertEquals(MainActivity::class.java.name, resolved?.name)
        // The explicit class name makes the intent carry the component the system would deliver it
        // to.
        controller.newIntent(link.setClassName(resolved!!.packageName, resolved.name))
        idle()
        // The expected URL has no "?code=7", so the query is dropped before the page gets it.
        assertEquals(verification("https://bet.sportsbook.example/verify/abc"), lastJs())
        // a link to another host, here a part of the betting host's name, does not reach the page
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://sportsbook.example/verify/xyz")))
        idle()
        // The expected call is the same as before, so this link produced no new evaluated
        // JavaScript.
        assertEquals(verification("https://bet.sportsbook.example/verify/abc"), lastJs())

        controller.newIntent(Intent().putExtra("igt.push_notification_data", "Big news"))
        // A single 2.5 s step. The cast throws if no fragment carries the tag by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val full = controller.get().supportFragmentManager.findFragmentByTag("FullScreenDialog") as FullScreenDialog
        assertEquals("Big news", full.data)
    }
}

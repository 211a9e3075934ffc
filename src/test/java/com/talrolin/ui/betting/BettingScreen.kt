/*
 * Helpers shared by the betting tests. Backend serves files from stubs/backend/files over a local
 * StaticBackend and publishes its URL in a system property around each test class. showBetting
 * builds MainActivity and navigates to the betting fragment. webView, page and lastJs reach the
 * WebView kept in WebViewManager through Robolectric's shadows, so showBetting must run before
 * they are read.
 */
package com.talrolin.ui.betting

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import backend.StaticBackend
import com.framework.AppComponent
import com.framework.FragmentAction
import com.framework.FragmentsNavigation
import com.framework.MainActivity
import com.framework.WebViewManager
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths
import java.time.Duration

/**
 * The static backend on this machine as a class rule: no newer app than this one and no updater
 * file, so that no update screen or dialog comes between the tests and the betting screen.
 */
class Backend : ExternalResource() {
    private val mobile = "media/static/mobile/"
    /**
     * The map answers a request for the first path with the file at the second path, so
     * android_info.json is served from android_info_current.json.
     */
    private val server = StaticBackend(
        Paths.get("stubs/backend/files").toAbsolutePath().normalize(),
        mapOf(mobile + "android_info.json" to mobile + "android_info_current.json",
            mobile + "updates.json" to "absent")
    )

    override fun before() {
        // start() gives the server's base URL, which must be in the property before any test
        // builds the app.
        System.setProperty(AppComponent.SERVER_URL_PROPERTY, server.start())
    }

    override fun after() {
        // Cleared before shutdown so a later test class doesn't reach a stopped server.
        System.clearProperty(AppComponent.SERVER_URL_PROPERTY)
        server.shutdown()
    }
}

/** Runs what is posted to the main looper for the next [ms] milliseconds, one hop per ms. */
fun idle(ms: Long = 5) = repeat(ms.toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) }

/** MainActivity showing the betting screen, as after Splash (whose launch is taken off). */
fun showBetting(arguments: Bundle = Bundle.EMPTY): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Reading the property takes the started activity off the shadow's queue.
    shadowOf(controller.get()).nextStartedActivityForResult
    controller.get().navigateTo(FragmentAction(FragmentsNavigation.FRAGMENT_BETTING, arguments))
    idle()
    return controller
}

/**
 * Throws NullPointerException if the betting fragment has not created its WebView.
 */
val webView: WebView get() = WebViewManager.betWebView!!

/** The object the page calls, as the page would find it. */
val page get() = shadowOf(webView).getJavascriptInterface(BettingFragmentNew.BRIDGE_NAME) as BettingFragmentNew.PageBridge

/**
 * Trimmed so expected calls can be compared exactly, without surrounding whitespace.
 */
fun lastJs(): String = shadowOf(webView).lastEvaluatedJavascript.trim()

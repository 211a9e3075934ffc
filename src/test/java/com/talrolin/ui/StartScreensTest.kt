/*
 * Drives Splash and ChooseBundleActivity through the app's real dependency graph, with the server
 * URL swapped for a MockWebServer through a system property set once for the class. Each test
 * enqueues its response, builds the activity, idles the main looper until the screen shows the
 * outcome, then checks the request path. Splash either shows an update screen or finishes with
 * RESULT_OK and the app and env configs, which it also stores in the preferences. The bundle
 * chooser lists the states, stores the one picked and returns its configs. Requests left over from
 * earlier tests are drained first, so takeRequest sees only the current test's request.
 */
package com.talrolin.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.framework.AppComponent
import com.framework.Hilt_App
import com.talrolin.mobilemiosk.BuildConfig
import com.talrolin.mobilemiosk.R
import com.talrolin.utils.Constants
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Splash and the bundle choice, through the real graph against a local server. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {

    companion object {
        /**
         * A single server for the whole class, because the URL is fixed when the component is
         * built.
         */
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            // read when the app builds its component, so before any app of this class exists
            System.setProperty(AppComponent.SERVER_URL_PROPERTY, server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared so that a component built after this class does not use the address of the
            // stopped server.
            System.clearProperty(AppComponent.SERVER_URL_PROPERTY)
            server.shutdown()
        }
    }

    @Before
    fun forgetEarlierRequests() {
        // A zero timeout returns null as soon as the queue is empty, which ends the loop.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) continue
    }

    /**
     * Read through the app's component, so the test sees the same preference store the screens
     * write.
     */
    private val preference get() = Hilt_App.component(RuntimeEnvironment.getApplication()).preference()

    /**
     * delayMs holds back the headers, keeping the request pending long enough to check the loading
     * state.
     */
    private fun serve(code: Int, body: String = "", delayMs: Long = 0) = server.enqueue(
        MockResponse().setResponseCode(code).setBody(body).setHeadersDelay(delayMs, TimeUnit.MILLISECONDS)
    )

    /** Runs the main looper until the answer of the background request has arrived. */
    private fun idleUntil(done: () -> Boolean) {
        // Each round advances 20 ms of looper time and sleeps 10 ms of real time; after 300 rounds
        // the test fails instead of returning quietly.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("no answer")
    }

    private fun <T : Activity> T.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.assertGoesOnWith(appConfig: String, envConfig: String) {
        val result = shadowOf(this)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(appConfig, result.resultIntent.getStringExtra(Constants.APP_CONFIG_INTENT))
        assertEquals(envConfig, result.resultIntent.getStringExtra(Constants.ENV_CONFIG_INTENT))
    }

    @Test
    fun splashShowsAMandatoryUpdateWithoutClose() {
        // The next build's mandatory entry should bring up the update screen with the close button
        // hidden.
        serve(200, """[{"build": ${BuildConfig.VERSION_CODE + 1}, "title": "New version",
            "subTitle": "Please update", "content": "Fixes", "mandatory": true,
            "url": "https://store.example/app"}]""")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // The title view exists only once the update layout has been inflated, which marks the
        // answer as handled.
        idleUntil { splash.findViewById<View>(R.id.text_title) != null }

        assertEquals("/" + BuildConfig.IGT_UPDATE_INFO, server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        assertEquals("New version", splash.text(R.id.text_title))
        assertEquals("Please update", splash.text(R.id.text_subtitle))
        assertEquals("Fixes", splash.text(R.id.text_content))
        assertEquals(View.GONE, splash.findViewById<View>(R.id.button_close).visibility)
        splash.findViewById<View>(R.id.button_update).performClick()
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://store.example/app", opened.dataString)
        // The update button opens the store URL but leaves Splash open, so a mandatory update
        // cannot be bypassed.
        assertFalse(splash.isFinishing)
    }

    @Test
    fun splashGoesOnWithTheConfigsWhenNoEntryApplies() {
        val build = BuildConfig.VERSION_CODE
        // this build, one that skips this build, one hidden from release builds
        serve(200, """[{"build": $build, "appConfig": "app.js", "envConfig": "env.js"},
            {"build": ${build + 1}, "ignoreVersion": $build},
            {"build": ${build + 2}, "doNotShowInReleaseMode": true}]""")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idleUntil { splash.isFinishing }

        // The entry for this exact build supplies the configs; the one that skips this build and
        // the one hidden from release builds change nothing.
        splash.assertGoesOnWith("app.js", "env.js")
        assertEquals("app.js", preference.getPropertyAppConfig())
        assertEquals("env.js", preference.getPropertyEnvConfig())
    }

    @Test
    fun splashOptionalUpdateOpensTheDefaultUrlAndCloseGoesOn() {
        preference.setPropertyAppConfig("stored-app")
        // The entry has no url and no mandatory flag, so update falls back to
        // BuildConfig.UPDATE_URL and close stays available.
        serve(200, """[{"build": ${BuildConfig.VERSION_CODE + 1}, "title": "Optional"}]""")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idleUntil { splash.findViewById<View>(R.id.button_close) != null }

        splash.findViewById<View>(R.id.button_update).performClick()
        assertEquals(BuildConfig.UPDATE_URL, shadowOf(splash).nextStartedActivity.dataString)
        assertFalse(splash.isFinishing)
        splash.findViewById<View>(R.id.button_close).performClick()
        assertTrue(splash.isFinishing)
        // The env config is "" because this test stores none and the entry carries none.
        splash.assertGoesOnWith("stored-app", "")
    }

    @Test
    fun splashGoesOnWithTheStoredConfigsWhenTheRequestFails() {
        preference.setPropertyAppConfig("stored-app")
        preference.setPropertyEnvConfig("stored-env")
        // With a 500 response, Splash still finishes, returning the configs stored earlier.
        serve(500)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idleUntil { splash.isFinishing }

        splash.assertGoesOnWith("stored-app", "stored-env")
    }

    @Test
    fun chosenBundleIsStoredAndReturned() {
        serve(200, """[{"state": "Washington", "bundleName": "wa", "appConfig": "wa-app", "envConfig": "wa-env"},
            {"state": "Nevada", "bundleName": "nv", "appConfig": "nv-app", "envConfig": "nv-env"}]""", 500)
        val activity = Robolectric.buildActivity(ChooseBundleActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.itemsRecycler)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress).visibility)
        idleUntil { list.childCount == 2 }

        assertEquals("/" + BuildConfig.IGT_MULTISTATE_INFO, server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
        assertEquals("Nevada", list.getChildAt(1).findViewById<TextView>(R.id.textStates).text)
        val proceed = activity.findViewById<View>(R.id.button_continue)
        // Continue stays disabled until a row is picked.
        assertFalse(proceed.isEnabled)
        list.getChildAt(1).performClick()
        assertTrue(proceed.isEnabled)
        proceed.performClick()

        assertTrue(activity.isFinishing)
        activity.assertGoesOnWith("nv-app", "nv-env")
        // The pick is stored as bundle name plus both configs, not just returned in the result.
        assertEquals("nv", preference.getBundleName())
        assertEquals("nv-app", preference.getPropertyAppConfig())
        assertEquals("nv-env", preference.getPropertyEnvConfig())
    }

    @Test
    fun bundleChoiceShowsWhyNothingIsListed() {
        serve(500)
        val failed = Robolectric.buildActivity(ChooseBundleActivity::class.java).setup().get()
        // A 500 response ends in the request_failed text with progress hidden.
        idleUntil { failed.findViewById<View>(R.id.errorTextView).visibility == View.VISIBLE }
        server.takeRequest(1, TimeUnit.SECONDS)
        assertEquals(failed.getString(R.string.request_failed), failed.text(R.id.errorTextView))
        assertEquals(View.GONE, failed.findViewById<View>(R.id.progress).visibility)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network the app reports no_connection at once and, as the final assert
        // checks, sends no request.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(ChooseBundleActivity::class.java).setup().get()
        assertEquals(offline.getString(R.string.no_connection), offline.text(R.id.errorTextView))
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS))
    }
}

/*
 * Runs after Robolectric has created the application and checks what App's startup left behind:
 * the shared App.app reference, a log from its last step, an initialized geolocation client and an
 * injected MainActivity.
 */
package com.framework

import com.talrolin.api.updater.MainPresenterImp
import com.talrolin.ui.Splash
import com.velvetec.client.VelveTecClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsWithTheGraphBuilt() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.app)
        // the last step of App.onCreate ran
        assertTrue(ShadowLog.getLogsForTag("XtremePushNOOP").isNotEmpty())
        // the geolocation client was initialized: without a licence it answers "no licence"
        var code = 0
        VelveTecClient.requestGeolocation("", "login", object : VelveTecClient.Callback {
            override fun onGeolocationAvailable(packet: String) {}
            override fun onGeolocationError(c: Int, message: String) { code = c }
        })
        // The answer is awaited by idling the main looper, so code stays 0 unless the callback has
        // run by then.
        ShadowLooper.idleMainLooper()
        assertEquals(VelveTecClient.ERROR_NO_LICENCE, code)
    }

    @Test
    fun mainActivityIsInjectedAndLaunchesSplash() {
        // created only: on resume the presenter would ask the default update server
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // assertSame shows that the activity holds the very CPreference the component hands out,
        // not an equal copy.
        assertSame(Hilt_App.component(activity).preference(), activity.preferences)
        assertTrue(activity.presenter is MainPresenterImp)
        // Creating the activity is enough for it to have started Splash for a result.
        assertEquals(Splash::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}

/*
 * Drives a fully set-up MainActivity with throwaway fragments to check navigation, back handling,
 * the one-at-a-time permission flow and the up-to-date dialog. The presenter checks for updates on
 * resume, so for the whole class a MockWebServer answers at the URL given through a system
 * property. The controller is a field initializer, so each test gets a new activity.
 */
package com.framework

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.talrolin.PermissionRequestPostNotifications
import com.talrolin.mobilemiosk.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.time.Duration

/** MainActivity hosts the screens, handles back, asks permissions one at a time, shows updater dialogs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    class ScreenA : Fragment()
    class ScreenB : Fragment()
    /**
     * Refuses back through ActionAllowBackPress, so a test can check that a refusing top fragment
     * stops the activity from popping or finishing.
     */
    class Refusing : Fragment(), ActionAllowBackPress {
        override fun isBackPressedAllowed() = false
    }
    class Dialog : DialogFragment()

    companion object {
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // the presenter checks updates.json on resume: no newer version
            server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                    MockResponse().setBody("""{"MIOSK":[]}""")
            }
            server.start()
            // Points AppComponent.SERVER_URL_PROPERTY at the mock server for this class;
            // stopServer clears it so later test classes do not inherit it.
            System.setProperty(AppComponent.SERVER_URL_PROPERTY, server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(AppComponent.SERVER_URL_PROPERTY)
            server.shutdown()
        }
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val fm get() = activity.supportFragmentManager

    /**
     * Uses the tag as the back-stack name, then idles the main looper so the transactions
     * navigateTo posted are done before the test reads the FragmentManager.
     */
    private fun go(fragment: Class<*>, tag: String = fragment.name, isDialog: Boolean = false,
                   replace: Boolean = false) {
        activity.navigateTo(FragmentAction(fragment.name, tag = tag, isDialog = isDialog,
            replaceCurrentFragment = replace, addToBackStack = tag))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun navigationAddsTheFragmentOnceAndOnlyReplacesOnRequest() {
        // Trace: the first go adds ScreenA to main_fragment_container with one back-stack entry,
        // and a second go with the same tag changes nothing; with replace the instance is new, but
        // there is still one fragment and one entry.
        go(ScreenA::class.java)
        val a = fm.findFragmentByTag(ScreenA::class.java.name)!!
        assertEquals(R.id.main_fragment_container, a.id)
        go(ScreenA::class.java)
        assertEquals(listOf(a), fm.fragments)
        assertEquals(1, fm.backStackEntryCount)

        go(ScreenA::class.java, replace = true)
        assertEquals(1, fm.fragments.size)
        assertNotSame(a, fm.fragments[0])
        assertEquals(1, fm.backStackEntryCount)
    }

    @Test
    fun loginPageIsReusedAndADialogIsShownOnce() {
        val login = FragmentsNavigation.FRAGMENT_LOGIN_PAGE
        // Trace: ScreenA, the login page (a ScreenA under the login tag) and ScreenB make three
        // entries; asking for the login tag again, even with ScreenB's class, returns to the
        // existing page and leaves two.
        go(ScreenA::class.java)
        go(ScreenA::class.java, tag = login)
        val page = fm.findFragmentByTag(login)
        go(ScreenB::class.java)
        go(ScreenB::class.java, tag = login)
        assertEquals(2, fm.backStackEntryCount)
        assertSame(page, fm.fragments.last())

        // A dialog requested a second time, with ScreenB opened in between, is not added again:
        // only one fragment carries its tag, and ScreenB stays last.
        go(Dialog::class.java, isDialog = true)
        go(ScreenB::class.java)
        go(Dialog::class.java, isDialog = true)
        assertEquals(1, fm.fragments.count { it.tag == Dialog::class.java.name })
        assertEquals(ScreenB::class.java.name, fm.fragments.last().tag)
    }

    @Test
    fun backPopsUntilTwoEntriesAreLeftThenLeavesTheApp() {
        go(Refusing::class.java)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, fm.backStackEntryCount)
        assertFalse(activity.isFinishing)

        // Trace: after the pop and three adds the stack holds three entries; one back pops it to
        // two, and a back at two finishes the activity instead of popping.
        fm.popBackStack()
        go(ScreenA::class.java)
        go(ScreenB::class.java)
        go(ScreenA::class.java, tag = "a2")
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fm.backStackEntryCount)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // The process is not killed at once: the kill waits on the main looper and has run once
        // 200 ms have been idled.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    private class Notifications : PermissionRequestPostNotifications() {
        val answers = ArrayList<Boolean>()
        override fun permissionResult(granted: Boolean) { answers += granted }
    }

    @Test
    fun heldPermissionIsAnsweredAtOnce() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val request = Notifications()
        activity.requestPermission(request)
        activity.requestPermission(request)
        assertEquals(listOf(true, true), request.answers)
    }

    @Test
    fun deniedPermissionIsAnsweredAfterTheDialogOnResume() {
        val request = Notifications()
        activity.requestPermission(request)
        // A missing permission is asked for with request code 3; while that ask is pending, a
        // second request throws.
        assertEquals(3, shadowOf(activity).lastRequestedPermission.requestCode)
        try {
            activity.requestPermission(Notifications())
            fail("a second pending request")
        } catch (expected: RuntimeException) {
        }

        // A denial is not answered on the spot: the answer waits until the activity resumes and
        // shows the denied dialog, and only its OK button answers false.
        activity.onRequestPermissionsResult(3, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(request.answers.isEmpty())
        controller.pause().resume()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Permission denied",
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Mobile Kiosk needs the notifications permission to tell you about your bets.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), request.answers)
        // answered once: another request may start
        activity.requestPermission(request)
    }

    @Test
    fun grantedCallbackMayStartAnotherRequest() {
        val second = Notifications()
        // The answer to the first request starts a second one from inside permissionResult; after
        // the grant and a resume a new system ask has been made, so the first was cleared before
        // its callback ran.
        activity.requestPermission(object : PermissionRequestPostNotifications() {
            override fun permissionResult(granted: Boolean) = activity.requestPermission(second)
        })
        val firstAsk = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(3, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        controller.pause().resume()
        assertNotSame(firstAsk, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun requestInfosWithOneIdAreOne() {
        val request = Notifications()
        // The two arrays are separate objects, so a set of size 1 shows that equality and hashing
        // of PermissionRequestInfo do not rest on array identity.
        val infos = hashSetOf(PermissionRequestInfo(3, arrayOf(Manifest.permission.POST_NOTIFICATIONS), request),
            PermissionRequestInfo(3, arrayOf(Manifest.permission.POST_NOTIFICATIONS), request))
        assertEquals(1, infos.size)
    }

    @Test
    fun upToDateDialogNamesTheApp() {
        activity.showYourSystemIsUpToDate()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Your app is up to date", shadowOf(dialog).message.toString())
        assertEquals("Mobile Kiosk", shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}

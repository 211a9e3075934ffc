/*
 * Tests SettingsFragment hosted in SettingsHost, a bare activity that gives the fragment a
 * MainPresenter proxy recording method names. showSettings resets the process-wide Kiosk state,
 * then starts the host and commits the fragment at once, so each test begins unlocked with a
 * laid-out view. confirmDialog opens a dialog from a button, fills its EditTexts and presses the
 * positive button. The tests cover the password rules, the business unit, the kiosk toggle with
 * lock task mode and the buttons it hides, and the update check going to the presenter.
 */
package com.talrolin.ui.settings

import android.app.ActivityManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.framework.Hilt_App
import com.framework.MainPresenterProvider
import com.talrolin.Kiosk
import com.talrolin.api.updater.MainPresenter
import com.talrolin.mobilemiosk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** Hosts the fragment as MainActivity would, with a presenter that records its calls. */
class SettingsHost : AppCompatActivity(), MainPresenterProvider {
    /**
     * Method names in call order, repeats kept.
     */
    val presenterCalls = mutableListOf<String>()
    private val presenter = Proxy.newProxyInstance(
        MainPresenter::class.java.classLoader, arrayOf(MainPresenter::class.java)
    ) { _, method, _ -> presenterCalls += method.name; null } as MainPresenter

    override fun getMainPresenter() = presenter
}

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private lateinit var host: SettingsHost
    private lateinit var fragment: SettingsFragment
    private val preference get() = Hilt_App.component(RuntimeEnvironment.getApplication()).preference()

    @Before
    fun showSettings() {
        // the kiosk state is process-wide and outlives a test
        Kiosk.getInstance().enableKioskMode(false, null)
        host = Robolectric.buildActivity(SettingsHost::class.java).setup().get()
        fragment = SettingsFragment()
        // commitNow runs the transaction before returning, so requireView works right away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun <T : View> view(id: Int) = fragment.requireView().findViewById<T>(id)

    /** Opens a dialog with the button, fills its fields and confirms it. */
    private fun confirmDialog(button: Int, vararg fields: Pair<Int, String>): AlertDialog {
        view<Button>(button).performClick()
        // Throws ClassCastException if the newest dialog isn't an androidx AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The non-null assertion fails the test if a field id isn't in the dialog.
        for ((id, text) in fields) dialog.findViewById<EditText>(id)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the click posted, such as the toast read afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun passwordChangeChecksOldLengthAndConfirmation() {
        preference.setPassword("old-password")
        fun change(old: String, new: String, confirm: String): String {
            confirmDialog(
                R.id.button_change_password, R.id.edit_text_old_password to old,
                R.id.edit_text_new_password to new, R.id.edit_text_confirm_new_password to confirm
            )
            // Each attempt shows a toast, so the latest one is this attempt's message.
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(host.getString(R.string.password_incorrect), change("wrong", "new-password", "new-password"))
        // 7 characters once trimmed
        assertEquals(host.getString(R.string.password_to_short), change(" old-password ", " abc1234 ", "abc1234"))
        assertEquals(host.getString(R.string.confirm_password_wrong), change("old-password", "new-password", "new-passw0rd"))
        // None of the three refused changes touched the stored password.
        assertEquals("old-password", preference.getPassword())

        // "new-password " matches its confirmation only once trimmed, and it is stored trimmed.
        assertEquals(host.getString(R.string.password_changed), change("old-password", "new-password ", "new-password"))
        assertEquals("new-password", preference.getPassword())
    }

    @Test
    fun businessUnitIsStoredTrimmedAndShown() {
        confirmDialog(R.id.button_enter_business_unit, R.id.edit_business_unit to "  Unit 7 ")
        // Both the stored and the shown value are trimmed of their leading and trailing spaces.
        assertEquals("Unit 7", preference.getBusinessUnit())
        assertEquals("Unit 7", view<TextView>(R.id.text_view_enter_business_unit).text.toString())

        // Reopened with no fields filled, the dialog shows the stored unit.
        val again = confirmDialog(R.id.button_enter_business_unit)
        assertEquals("Unit 7", again.findViewById<EditText>(R.id.edit_business_unit)!!.text.toString())
    }

    @Test
    fun kioskToggleLocksTheTaskAndSwapsTheButtons() {
        val toggle = view<Button>(R.id.button_unlock_device)
        val activityManager = host.getSystemService(ActivityManager::class.java)
        assertEquals(host.getString(R.string.lock_device), toggle.text)
        assertEquals(View.VISIBLE, view<View>(R.id.button_settings).visibility)

        // One click turns kiosk mode on, puts the task in LOCK_TASK_MODE_LOCKED and hides the
        // settings and update buttons.
        toggle.performClick()
        assertTrue(Kiosk.getInstance().isKioskEnabled)
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, activityManager.lockTaskModeState)
        assertEquals(host.getString(R.string.unlock), toggle.text)
        assertEquals(View.GONE, view<View>(R.id.button_settings).visibility)
        assertEquals(View.GONE, view<View>(R.id.button_check_update).visibility)

        // A second click reverses all of it.
        toggle.performClick()
        assertFalse(Kiosk.getInstance().isKioskEnabled)
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, activityManager.lockTaskModeState)
        assertEquals(host.getString(R.string.lock_device), toggle.text)
        assertEquals(View.VISIBLE, view<View>(R.id.button_check_update).visibility)

        // leaving the settings locks again
        assertTrue(fragment.isBackPressedAllowed())
        assertTrue(Kiosk.getInstance().isKioskEnabled)
    }

    @Test
    fun checkUpdateAsksThePresenter() {
        view<Button>(R.id.button_check_update).performClick()
        // Exactly one presenter call, and no other method was reached.
        assertEquals(listOf("checkVersionShowInfoNotAvailable"), host.presenterCalls)
    }
}

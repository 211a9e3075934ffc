/*
 * Settings screen that shows or hides device controls based on whether kiosk mode is on, and edits
 * values held in the injected preference store. setSettings reads the current kiosk state each
 * time it runs, so the first display and every lock toggle both go through it to keep button
 * labels and visibility in step. Two dialogs collect a new password and a business unit, and
 * accepted input is written back to preferences. On back press, the fragment turns kiosk mode on
 * if it is off, and it always allows the press.
 */
package com.talrolin.ui.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.framework.ActionAllowBackPress
import com.framework.CPreference
import com.framework.MainPresenterProvider
import com.talrolin.Kiosk
import com.talrolin.mobilemiosk.BuildConfig
import com.talrolin.mobilemiosk.R
import com.talrolin.mobilemiosk.databinding.FragmentSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), ActionAllowBackPress {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that span throws because of the non-null assertion.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var preferences: CPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the old view tree be released while the fragment object
        // itself may live on.
        _binding = null
    }

    private fun setSettings() {
        // While kiosk mode is on, the system-settings and update buttons are hidden and the toggle
        // button shows the unlock label; when it is off, both buttons are shown and the toggle
        // shows the lock label.
        if (Kiosk.getInstance().isKioskEnabled) {
            binding.buttonSettings.visibility = View.GONE
            binding.buttonCheckUpdate.visibility = View.GONE
            binding.buttonUnlockDevice.setText(R.string.unlock)
        } else {
            binding.buttonUnlockDevice.setText(R.string.lock_device)
            binding.buttonSettings.visibility = View.VISIBLE
            binding.buttonCheckUpdate.visibility = View.VISIBLE
        }
        // Built from build config values; for example, name 1.4 and code 12 produce "Version:
        // 1.4(12)".
        binding.textViewVersion.text = "Version: ${BuildConfig.VERSION_NAME}(${BuildConfig.VERSION_CODE})"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the stored business unit before any click handler exists, so the label is filled
        // even if no dialog is ever opened.
        binding.textViewEnterBusinessUnit.text = preferences.getBusinessUnit()
        setSettings()
        // The cast throws if the hosting activity does not implement MainPresenterProvider.
        binding.buttonCheckUpdate.setOnClickListener {
            (activity as MainPresenterProvider).getMainPresenter()
                .checkVersionShowInfoNotAvailable()
        }
        binding.buttonUnlockDevice.setOnClickListener {
            // Requests the opposite of the current state, then calls setSettings, which reads the
            // state again and shows whatever the Kiosk reports afterwards.
            Kiosk.getInstance().enableKioskMode(!Kiosk.getInstance().isKioskEnabled, activity)
            setSettings()
        }
        binding.buttonSettings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        binding.buttonChangePassword.setOnClickListener {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.password_change_dialog, null)
            val builder = AlertDialog.Builder(context!!)
            builder.setTitle(R.string.change_your_password)
            builder.setView(dialogView)
            // Cancel only dismisses the dialog and changes nothing.
            builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
            }
            builder.setPositiveButton(android.R.string.ok) { dialog, which ->
                val oldPassword =
                    dialogView.findViewById<EditText>(R.id.edit_text_old_password).text.trim()
                        .toString()
                // Checks run in order: the trimmed old password must equal the stored one, then
                // the trimmed new password needs at least 8 characters, then the confirmation must
                // equal it. The first failing check shows its toast and nothing is saved. For
                // example, "abc1234" has 7 characters and is rejected.
                if (oldPassword == preferences.getPassword()) {
                    val newPassword =
                        dialogView.findViewById<EditText>(R.id.edit_text_new_password).text.trim()
                            .toString()
                    if (newPassword.length < 8) {
                        Toast.makeText(context, R.string.password_to_short, Toast.LENGTH_LONG)
                            .show()
                    } else {
                        val confirmNewPassword =
                            dialogView.findViewById<EditText>(R.id.edit_text_confirm_new_password).text.trim()
                                .toString()
                        if (newPassword == confirmNewPassword) {
                            preferences.setPassword(newPassword)
                            Toast.makeText(context, R.string.password_changed, Toast.LENGTH_LONG)
                                .show()
                        } else {
                            Toast.makeText(
                                context,
                                R.string.confirm_password_wrong,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    Toast.makeText(context, R.string.password_incorrect, Toast.LENGTH_LONG).show()
                }
            }
            builder.show()
        }
        binding.buttonEnterBusinessUnit.setOnClickListener {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.business_unit, null)
            val builder = AlertDialog.Builder(context!!)
            // Prefilled with the current value, so pressing OK without editing stores the same
            // value again.
            dialogView.findViewById<EditText>(R.id.edit_business_unit).setText(preferences.getBusinessUnit())
            builder.setTitle(R.string.business_unit)
            builder.setView(dialogView)
            builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
            }
            builder.setPositiveButton(android.R.string.ok) { dialog, which ->
                val businessUnit =
                    dialogView.findViewById<EditText>(R.id.edit_business_unit).text.trim()
                        .toString()
                // No validation is done here, so a blank or whitespace-only entry is saved as an
                // empty string.
                preferences.setBusinessUnit(businessUnit)
                // Updates the label directly because onViewCreated does not run again after the
                // dialog closes.
                binding.textViewEnterBusinessUnit.text = businessUnit
            }
            builder.show()
        }
    }

    /**
     * If kiosk mode is off, it is turned on before returning, so leaving this screen by back
     * always requests kiosk mode on.
     */
    override fun isBackPressedAllowed(): Boolean {
        if (!Kiosk.getInstance().isKioskEnabled) {
            Kiosk.getInstance().enableKioskMode(true, activity)
        }
        return true
    }
}

/*
 * Requests the update info once in onCreate; success goes to onUpdateInfo and failure goes
 * straight to goOn. onUpdateInfo stores every entry's configs in preference, then picks the entry
 * with the highest build among those that announce an update. goOn always reads the configs back
 * from preference. Its result therefore carries what the entries just stored, or what was stored
 * before when an entry has none or the request failed.
 */
package com.talrolin.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.framework.CPreference
import com.framework.Logger
import com.talrolin.api.update_info.UpdateInfoInteractor
import com.talrolin.api.update_info.UpdateInfoResponseDTO
import com.talrolin.mobilemiosk.BuildConfig
import com.talrolin.mobilemiosk.databinding.SplashscreenBinding
import com.talrolin.mobilemiosk.databinding.UpdateInfoScreenBinding
import com.talrolin.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Shows the splash while the update info loads, then either the update info screen for a newer
 * build or, at once, a RESULT_OK carrying the stored app and env configs.
 */
@AndroidEntryPoint
class Splash : Hilt_Splash() {

    @Inject
    lateinit var updateInfo: UpdateInfoInteractor

    @Inject
    lateinit var preference: CPreference

    private val TAG = "Splash"

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SplashscreenBinding.inflate(layoutInflater).root)
        // The disposable is kept only so onDestroy can end the request if the activity closes
        // first.
        disposable = updateInfo.info({ entries -> onUpdateInfo(entries) }, { error ->
            // Without the info the app goes on with the configs stored before.
            Logger.e(TAG, "update info failed", error, false)
            goOn()
            true
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private fun onUpdateInfo(entries: Array<UpdateInfoResponseDTO>) {
        // Configs are stored in the order of the entries, so a later entry's config wins.
        for (entry in entries) {
            entry.appConfig?.let { preference.setPropertyAppConfig(it) }
            entry.envConfig?.let { preference.setPropertyEnvConfig(it) }
        }
        // Example: with VERSION_CODE 10 and entries for builds 9, 12 and 15, where 15 has
        // ignoreVersion 10, only 12 passes and is shown. If no entry passes, maxByOrNull gives
        // null and the app goes on at once.
        val update = entries.filter { announcesUpdate(it) }.maxByOrNull { it.build }
        if (update == null) goOn() else showUpdateInfo(update)
    }

    /** A newer build that does not skip this one and is not hidden from release builds. */
    private fun announcesUpdate(entry: UpdateInfoResponseDTO) =
        entry.build > BuildConfig.VERSION_CODE &&
            entry.ignoreVersion != BuildConfig.VERSION_CODE &&
            !(entry.doNotShowInReleaseMode && !BuildConfig.DEBUG)

    private fun showUpdateInfo(entry: UpdateInfoResponseDTO) {
        val binding = UpdateInfoScreenBinding.inflate(layoutInflater)
        // Replaces the splash layout; from here only the buttons below can lead on.
        setContentView(binding.root)
        binding.textTitle.text = entry.title
        binding.textSubtitle.text = entry.subTitle
        binding.textContent.text = entry.content
        binding.buttonUpdate.setOnClickListener {
            // The activity stays open after the browser starts, so the update screen is still
            // there when the user returns.
            val url = entry.url.ifEmpty { BuildConfig.UPDATE_URL }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // A mandatory update cannot be passed by.
        if (entry.mandatory) {
            // The hidden close button also has no listener, so the update button is the only
            // action left on this screen.
            binding.buttonClose.visibility = View.GONE
        } else {
            binding.buttonClose.setOnClickListener { goOn() }
        }
    }

    /**
     * Called from the error path, the no-update path and the close button; each time it ends the
     * activity with RESULT_OK.
     */
    private fun goOn() {
        setResult(
            RESULT_OK, Intent()
                .putExtra(Constants.APP_CONFIG_INTENT, preference.getPropertyAppConfig())
                .putExtra(Constants.ENV_CONFIG_INTENT, preference.getPropertyEnvConfig())
        )
        finish()
    }
}

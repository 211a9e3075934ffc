/*
 * A singleton, so every caller shares one listener, one offline flag and one pending check. Every
 * async step checks listener before it goes on, so a chain begun before stop ends after its
 * current step. The only scheduled work is one Runnable on a main-thread Handler. Each check
 * removes it first and a successful validation posts it again, so at most one periodic check is
 * pending. The deadline stored in preference carries the schedule from one start and stop pair to
 * the next.
 */
package com.talrolin.ui.betting.geostates

import android.os.Handler
import android.os.Looper
import com.framework.CPreference
import com.framework.Logger
import com.framework.WebViewManager
import com.framework.network.NNetworkInfo
import com.framework.network.NetworkManager
import com.framework.network.NetworkStateReceiverListener
import com.talrolin.api.acquire_licence.AcquireLicenceInteractor
import com.talrolin.api.validate_geolocation.ValidateGeolocationInteractor
import com.talrolin.api.validate_geolocation.createCheckGeoLocationRequest
import com.talrolin.utils.Constants
import com.velvetec.client.VelveTecClient
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs the geolocation check while the betting screen is started: a licence, the SDK client's
 * packet for it, the packet's validation, then the next check when the answer says it is due.
 * The first check of the process is a login check; a check runs again when the network returns.
 * Every callback arrives on the main thread.
 */
@Singleton
class NGeoStateCheckContext @Inject constructor(
    private val acquireLicence: AcquireLicenceInteractor,
    private val validateGeolocation: ValidateGeolocationInteractor,
    private val preference: CPreference,
    private val networkManager: NetworkManager
) : NetworkStateReceiverListener {

    /** Told each validation's outcome: true when the device may bet where it is. */
    fun interface Listener {
        fun onGeolocationValidated(valid: Boolean)
    }

    private val TAG = "NGeoStateCheckContext"
    /**
     * Bound to the main looper, so the periodic check starts on the main thread whatever thread
     * posted it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks can cancel exactly the check that was posted.
     */
    private val periodicCheck = Runnable { check(Constants.PERIODIC_CHECK) }

    /** Set between start and stop; answers that arrive while it is null are dropped. */
    private var listener: Listener? = null
    /**
     * Records a disconnect seen while started, so only a real return from offline starts the
     * IP_CHANGE check, not repeated connected events.
     */
    private var offline = false

    /** Starts checking, unless already started. */
    fun start(listener: Listener) {
        if (this.listener != null) return
        this.listener = listener
        // Set from the current state, so a start while offline still checks once the network comes
        // back.
        offline = !networkManager.isNetworkAvailable()
        networkManager.addListener(this)
        // A negative deadline means no check has run in this process.
        val next = preference.getNextGeolocationInMillSecondsSinceJanuary1970()
        // Example: if the stored deadline is 30 s ahead, the periodic check is posted for 30000
        // ms. If it has already passed, maxOf gives 0 and the check runs on the next pass of the
        // main loop.
        if (next < 0) check(Constants.LOGIN)
        else handler.postDelayed(periodicCheck, maxOf(0L, next - System.currentTimeMillis()))
    }

    fun stop() {
        listener = null
        networkManager.removeListener(this)
        // Cancels only a pending periodic check; requests already under way still finish but stop
        // at the listener checks.
        handler.removeCallbacks(periodicCheck)
    }

    override fun onNetworkStateChange(networkInfo: NNetworkInfo) {
        if (!networkInfo.isConnected()) {
            offline = true
        } else if (offline) {
            offline = false
            check(Constants.IP_CHANGE)
        }
    }

    private fun check(reason: String) {
        Logger.d(TAG, "check: $reason")
        // Clearing the pending periodic check first keeps a login or network-return check from
        // being followed by a second, already scheduled one.
        handler.removeCallbacks(periodicCheck)
        acquireLicence.acquire({ licences ->
            val licence = licences.first()
            // The licence and its lifetime are stored even after stop; only the next step is
            // skipped.
            preference.setLicence(licence.licence)
            preference.setExpiresInMilliseconds(licence.expiresInMilliseconds)
            if (listener != null) requestPacket(licence.licence, reason)
        }, { error -> technicalError(reason, LICENCE_ERROR, error.message) })
    }

    private fun requestPacket(licence: String, reason: String) {
        VelveTecClient.requestGeolocation(licence, reason, object : VelveTecClient.Callback {
            override fun onGeolocationAvailable(packet: String) {
                // Checked again here because the SDK may answer after stop.
                if (listener != null) validate(packet, reason)
            }

            override fun onGeolocationError(code: Int, message: String?) {
                // The SDK's numeric code is passed on as text, next to the step names defined in
                // the companion.
                technicalError(reason, code.toString(), message)
            }
        })
    }

    private fun validate(packet: String, reason: String) {
        validateGeolocation.validate(listOf(createCheckGeoLocationRequest(packet)), { answers ->
            val answer = answers.first()
            // The preference takes an offset in milliseconds and keeps the deadline it makes.
            preference.setNextGeolocationInMillSeconds(answer.nextGeolocationInSeconds * 1000L)
            listener?.let {
                // Example: an interval of 300 posts the next check in 300000 ms. Zero or less
                // posts nothing, so the next check comes only from a network return or a later
                // start.
                if (answer.nextGeolocationInSeconds > 0) {
                    handler.postDelayed(periodicCheck, answer.nextGeolocationInSeconds * 1000L)
                }
                // Reported after the next check is scheduled, so the schedule does not depend on
                // what the listener does.
                it.onGeolocationValidated(answer.isValid)
            }
        }, { error -> technicalError(reason, VALIDATION_ERROR, error.message) })
    }

    private fun technicalError(reason: String, code: String, message: String?): Boolean {
        Logger.d(TAG, "$reason failed: $code $message")
        // Every failure is logged, but it reaches the page through WebViewManager only while
        // started.
        if (listener != null) WebViewManager.velvetecTechnicalError(reason, code, message ?: "")
        return true
    }

    companion object {
        /** Error codes of the licence and validation steps; the SDK's own codes are numbers. */
        const val LICENCE_ERROR = "LICENCE_ERROR"
        const val VALIDATION_ERROR = "VALIDATION_ERROR"
    }
}

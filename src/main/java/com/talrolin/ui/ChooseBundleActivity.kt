/*
 * Loads the multistate info once in onCreate through the injected interactor and keeps the
 * returned array in states. An inner adapter shows the array, reading states and selected
 * directly. Tapping a row records its position and enables Continue; onContinue reads that entry,
 * writes it to preference and returns its configs. Without a network, or after a failed request,
 * the error text is shown, the list stays empty, and this activity makes no second attempt.
 */
package com.talrolin.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.framework.CPreference
import com.framework.Logger
import com.framework.network.NetworkManager
import com.talrolin.api.multistate_info.MultistateInfoInteractor
import com.talrolin.api.multistate_info.MultistateInfoResponseDTO
import com.talrolin.mobilemiosk.R
import com.talrolin.mobilemiosk.databinding.ActivityChooseBundleBinding
import com.talrolin.mobilemiosk.databinding.BundlesTextViewBinding
import com.talrolin.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Lists the states of a multistate build. The chosen state's bundle name and configs are stored
 * and returned with RESULT_OK.
 */
@AndroidEntryPoint
class ChooseBundleActivity : Hilt_ChooseBundleActivity() {

    @Inject
    lateinit var multistateInfo: MultistateInfoInteractor

    @Inject
    lateinit var preference: CPreference

    @Inject
    lateinit var networkManager: NetworkManager

    private val TAG = "ChooseBundleActivity"

    private lateinit var binding: ActivityChooseBundleBinding

    private var disposable: Disposable? = null

    private var states: Array<MultistateInfoResponseDTO> = emptyArray()

    /** Position of the chosen state, -1 until one is chosen. */
    private var selected = RecyclerView.NO_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseBundleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.itemsRecycler.layoutManager = LinearLayoutManager(this)
        binding.itemsRecycler.adapter = StatesAdapter()
        // Continue is enabled only from a row tap, so onContinue runs only after selected has been
        // set from a row.
        binding.buttonContinue.isEnabled = false
        binding.buttonContinue.setOnClickListener { onContinue() }
        // load runs only here, so states is replaced at most once for the life of the activity.
        load()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the request started in load; disposable is still null if load returned early
        // for lack of a network.
        disposable?.dispose()
    }

    private fun load() {
        if (!networkManager.isNetworkAvailable()) {
            showError(R.string.no_connection)
            return
        }
        // Clears any earlier error before the spinner shows, so the two are never visible
        // together.
        binding.errorTextView.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        disposable = multistateInfo.info({ result ->
            binding.progress.visibility = View.GONE
            states = result
            // The adapter reads states on every bind, so a notify is enough to show the new array.
            binding.itemsRecycler.adapter?.notifyDataSetChanged()
        }, { error ->
            Logger.e(TAG, "multistate info failed", error, false)
            showError(R.string.request_failed)
            true
        })
    }

    private fun showError(message: Int) {
        binding.progress.visibility = View.GONE
        binding.errorTextView.setText(message)
        binding.errorTextView.visibility = View.VISIBLE
    }

    private fun onContinue() {
        // selected comes from a row of the adapter, which lists states in order, so it picks the
        // same entry that row showed.
        val state = states[selected]
        // The choice is written to preference and also put in the result intent, so both the
        // caller and later preference reads see it.
        preference.setBundleName(state.bundleName)
        preference.setPropertyAppConfig(state.appConfig)
        preference.setPropertyEnvConfig(state.envConfig)
        setResult(
            RESULT_OK, Intent()
                .putExtra(Constants.APP_CONFIG_INTENT, state.appConfig)
                .putExtra(Constants.ENV_CONFIG_INTENT, state.envConfig)
        )
        finish()
    }

    private class StateHolder(val binding: BundlesTextViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class StatesAdapter : RecyclerView.Adapter<StateHolder>() {
        /**
         * Zero until the request succeeds, so nothing can be tapped while loading or after an
         * error.
         */
        override fun getItemCount() = states.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StateHolder(BundlesTextViewBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: StateHolder, position: Int) {
            holder.binding.textStates.text = states[position].state
            holder.binding.radioButton.setImageResource(
                if (position == selected) android.R.drawable.radiobutton_on_background
                else android.R.drawable.radiobutton_off_background
            )
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition gives the row's position at tap time, not the position it
                // had when the listener was set.
                selected = holder.bindingAdapterPosition
                // Rebinding every row redraws both the old and the new radio image, since each
                // row's image depends on selected.
                notifyDataSetChanged()
                binding.buttonContinue.isEnabled = true
            }
        }
    }
}

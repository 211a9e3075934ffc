/*
 * A full-screen DialogFragment whose only content is the text in data.
 */
package com.talrolin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrolin.mobilemiosk.databinding.DialogFullScreenLayoutBinding

/**
 * Shows the text of a push notification's data over the whole screen.
 */
class FullScreenDialog : DialogFragment() {

    /**
     * Read when the view is created, so it must be set before the dialog is shown.
     */
    var data: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, and onCreate runs before that.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFullScreenLayoutBinding.inflate(inflater, container, false)
        binding.textViewMessage.text = data
        return binding.root
    }
}

package com.talrolin.ui.scanner

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The layer above the camera preview in activity_camerax_live_preview; it draws nothing of its own.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)

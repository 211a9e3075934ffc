/*
 * One flag links the two calls: entering the background sets it, and the next activation clears it
 * and calls WebViewManager.appAwake, so repeated activations wake the page only once.
 */
package com.talrolin.utils

import com.framework.WebViewManager

/**
 * Follows the app between background and foreground, so the page learns when the app is back.
 */
object GeoUtil {
    private var inBackground = false

    fun applicationDidEnterBackground() {
        inBackground = true
    }

    /** Only a return from the background wakes the page; a first resume does not. */
    fun applicationDidBecomeActive() {
        if (inBackground) {
            inBackground = false
            WebViewManager.appAwake()
        }
    }
}

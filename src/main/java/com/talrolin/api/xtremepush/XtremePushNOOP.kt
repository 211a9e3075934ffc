/*
 * Gives callers initializeXtremePush with its usual signature; app is never read.
 */
package com.talrolin.api.xtremepush

import android.app.Application
import com.framework.Logger

/**
 * Only writes a debug log; the push SDK is not part of this build.
 */
fun initializeXtremePush(app: Application) {
    Logger.d("XtremePushNOOP", "empty initializeXtremePush")
}

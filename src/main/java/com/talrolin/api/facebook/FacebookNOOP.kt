/*
 * Facebook hooks that do nothing beyond the debug log written by initializeFacebook.
 */
package com.talrolin.api.facebook

import android.app.Activity
import com.framework.Logger

fun initializeFacebook() {
    Logger.d("MyFacebook", "FacebookNOOP")
}

fun testFBEvent(activity: Activity) {
}

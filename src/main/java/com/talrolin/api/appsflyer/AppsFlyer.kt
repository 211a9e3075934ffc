/*
 * AppsFlyer entry points that do no tracking work: startAppsFlyer only writes a debug log line,
 * and the other four functions ignore their arguments and return at once.
 */
package com.talrolin.api.appsflyer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.framework.Logger
import com.framework.MainActivity

fun startAppsFlyer(activity : Activity) {
    Logger.d("MyAppsFlyerNOOP", "empty startAppsFlyer")
}

fun setAppsFlyerIntent(intent: Intent?, activity : MainActivity) {
}

fun appsFlyerEvent( message : String, applicationContext: Context) {
}

fun appsFlyerSetCUID( userID: String ) {
}

fun initializeAppsFlyer(activity : Activity) {
}

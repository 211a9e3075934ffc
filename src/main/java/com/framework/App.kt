/*
 * Hilt application entry point. During onCreate it sets up the VelveTec client, the shared App.app
 * reference, analytics, the Firebase messaging token request, places and XtremePush, in that
 * order.
 */
package com.framework

import android.app.Application

import com.velvetec.client.VelveTecClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.talrolin.api.places.initPlaces
import com.talrolin.api.xtremepush.initializeXtremePush
import com.talrolin.utils.IGTAnalytics

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class App : Hilt_App() {

    companion object {
        /**
         * Holds the running instance. Only App can assign it, and it is readable only after
         * onCreate has set it.
         */
        lateinit var app: App
            private set
    }

    override fun onCreate() {
        super.onCreate()
        VelveTecClient.init(this)
        // This is assigned after VelveTecClient.init, so App.app is not yet readable during that
        // call.
        app = this
        IGTAnalytics.init(this)

        // The token request runs asynchronously, so onCreate goes on to places and XtremePush
        // without waiting for the result.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                val token = task.result
            }
        )
        initPlaces(this)
        initializeXtremePush(this)
    }
}

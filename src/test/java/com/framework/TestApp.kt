/*
 * super.onCreate comes last, so App's own startup begins with the software keystore installed and
 * Firebase initialized.
 */
package com.framework

import androidkeystore.SoftwareAndroidKeyStore
import com.google.firebase.FirebaseApp

/**
 * Robolectric creates this in place of the manifest's [App] (it looks for "Test" + the class
 * name). It does the host's part that Android or the device would: the device keystore and
 * Firebase's init provider run before the app's onCreate.
 */
class TestApp : App() {
    override fun onCreate() {
        SoftwareAndroidKeyStore.install()
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}

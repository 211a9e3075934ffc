/*
 * Bridges native Android code and the JavaScript page held in betWebView. Outbound methods build a
 * call to a window.mobileBridge function and post it to the main looper, while inbound methods
 * such as onGetLicenceSuccess or onGeoCheckError take text from the page, map or wrap it, and pass
 * it to the callback fields set by other code. Every script and callback runs on the UI thread
 * after the given delay, so callers may use any thread, and calls do nothing while betWebView is
 * null. String arguments that reach script are quoted, passed through jsonLiteral, or put inside a
 * JSONObject first.
 */
package com.framework

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.talrolin.FullScreenDialog
import com.talrolin.api.acquire_licence.AcquireLicenceResponseDTO
import com.talrolin.api.validate_geolocation.ValidateGeolocationResponseDTO
import com.talrolin.mapAcquireLicenseResponse
import com.talrolin.mapValidateGeolocation
import com.talrolin.mobilemiosk.BuildConfig
import com.talrolin.mobilemiosk.R
import com.talrolin.utils.Constants
import com.talrolin.utils.IGTAnalytics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * A class that manages a global JavaScript communication between the WebView in this application and
 * the webview client in javascript code.
 */
object WebViewManager {

    /**
     * The WebView every script is sent to. checkIntent casts its context to MainActivity, so it
     * has to be created with that activity as its context.
     */
    var betWebView: WebView? = null
    /**
     * Argument sent to cashierClosed by the no-argument callCloseCashier. It starts empty, so
     * until something sets it the page receives the quoted empty string.
     */
    var returnCashierURL = ""
    /**
     * Invoked by onGetLicenceSuccess with the single mapped response wrapped in a one-element
     * list. Nothing happens if it is unset.
     */
    var onCompletedGetLicenceSuccess: ((List<AcquireLicenceResponseDTO>) -> Unit)? = null
    /**
     * The Boolean returned by this and onCompletedGeoCheckError is discarded by the methods here.
     */
    var onCompletedGetLicenceError: ((Exception) -> Boolean)? = null
    var onCompletedGeoCheckSuccess: ((List<ValidateGeolocationResponseDTO>) -> Unit)? = null
    var onCompletedGeoCheckError: ((Exception) -> Boolean)? = null
    /**
     * Written here only to clear it, when an https verification link also carries the igtxpush
     * extra.
     */
    var xPushIntent: Intent? = null
    var siteLoaded = false

    /**
     * Only starts the request. The empty evaluateJavascript callback discards the script's result,
     * so any answer has to arrive through another call such as onGetLicenceSuccess.
     */
    fun getLicence() {
        Logger.d("WebViewManager"," call getLicence ")
        val handler = Handler(Looper.getMainLooper())
        // The 1 ms postDelayed moves the call onto the main looper, where WebView calls must run,
        // and queues it behind work already posted there.
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.getLicense();  "
            ) {
            }
        }, 1)
    }

    /**
     * mapAcquireLicenseResponse runs inside the posted block, so parsing also happens on the main
     * thread, after the logging.
     */
    fun onGetLicenceSuccess(license: String) {
        Logger.d("WebViewManager", "--------------------LICENCE---------------------------")
        Logger.d("WebViewManager", license)
        Logger.d("WebViewManager", "--------------------LICENCE---------------------------")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ onCompletedGetLicenceSuccess?.invoke(listOf(mapAcquireLicenseResponse(license))) }, 1)
    }

    /**
     * The page's error text becomes the Exception message. Nothing is invoked if
     * onCompletedGetLicenceError is unset.
     */
    fun onGetLicenceError(error: String) {
        Logger.d("WebViewManager", "--------------------LICENCE error---------------------------")
        Logger.d("WebViewManager", error)
        Logger.d("WebViewManager", "--------------------LICENCE error---------------------------")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            onCompletedGetLicenceError?.invoke(Exception(error))
        }, 1)
    }

    /**
     * JSONObject.quote makes the packet a JavaScript string literal with quotes and backslashes
     * escaped, so a packet a"b arrives in the page as the string a"b.
     */
    fun doGeoCheck(geoPacket: String) {
        Logger.d("WebViewManager", "--------------------GEOPACKET check---------------------------")
        Logger.d("WebViewManager", geoPacket)
        Logger.d("WebViewManager", "--------------------GEOPACKET check---------------------------")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.validateGeolocation( " + JSONObject.quote(geoPacket) + " );  "
            ) {
            }
        }, 1)
    }

    /**
     * Same pattern as the licence path: mapValidateGeolocation runs on the main thread and its one
     * result is wrapped in a list.
     */
    fun onGeoCheckSuccess(response: String) {
        Logger.d("WebViewManager", "--------------------GEOPACKET ---------------------------")
        Logger.d("WebViewManager", response)
        Logger.d("WebViewManager", "--------------------GEOPACKET---------------------------")

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            onCompletedGeoCheckSuccess?.invoke(listOf(mapValidateGeolocation(response)))
        }, 1)
    }

    fun onGeoCheckError(error: String) {


        Logger.d("WebViewManager", "--------------------GEOPACKET error---------------------------")
        Logger.d("WebViewManager", error)
        Logger.d("WebViewManager", "--------------------GEOPACKET error---------------------------")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            onCompletedGeoCheckError?.invoke(Exception(error))
        }, 1)


    }

    /**
     * Sends no arguments and ignores the result. checkSession, checkMaintenance,
     * debuggerButtonAction and geolocationInBackground follow the same pattern.
     */
    fun appAwake() {
        Logger.d("WebViewManager"," call appAwake")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "   window.mobileBridge.appAwake();  "
            ) {
            }
        }, 1)
    }

    fun checkSession() {
        Logger.d("WebViewManager"," call checkSession")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "   window.mobileBridge.checkSession();  "
            ) {
            }
        }, 1)
    }

    /**
     * Unlike ticketData, which always sends its text as a string, this requires valid JSON. The
     * parsed value is spliced in as an object, array, number or string.
     */
    fun personalID(data: String) {
        Logger.d("WebViewManager", "--------------------personalID---------------------------")
        Logger.d("WebViewManager", data)
        Logger.d("WebViewManager", "--------------------personalID---------------------------")
        // Returning before the post means invalid JSON never reaches the page; only the log lines
        // above show that it arrived.
        val literal = jsonLiteral(data) ?: return
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.scanDocumentResponse( $literal );  "
            ) {
            }
        }, 1)
    }

    /**
     * Any text is accepted because it is always sent as one quoted string, even if it looks like
     * JSON.
     */
    fun ticketData(data: String) {
        Logger.d("WebViewManager", "--------------------ticketID---------------------------")
        Logger.d("WebViewManager", data)
        Logger.d("WebViewManager", "--------------------ticketID---------------------------")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.qrScannerResponse( " + JSONObject.quote(data) + " );  "
            ) {
            }
        }, 1)
    }

    /**
     * The token request is asynchronous. The page is told only from the completion listener, and
     * only when the request succeeded.
     */
    fun registerPush() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure only the analytics event is logged, and the page receives nothing.
                IGTAnalytics.logPushRegistrationFailure()
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result ?: ""
            // A null result still produces a payload, with an empty token.
            val jsonObject = JSONObject()

            jsonObject.put("token", token)
            jsonObject.put("platform", "Android")
            jsonObject.put("application_id", "com.example.sportsbook.wa")
            jsonObject.put("version_code", BuildConfig.VERSION_CODE.toString())
            jsonObject.put("version_name", BuildConfig.VERSION_NAME)
            jsonObject.put("manufacturer", Build.MANUFACTURER)
            jsonObject.put("model", Build.MODEL)
            jsonObject.put("sdk_version", Build.VERSION.SDK_INT.toString())
            jsonObject.put("release", Build.VERSION.RELEASE)

            // toString(3) pretty-prints with three-space indents. The text is inserted unquoted,
            // so the page receives an object rather than a string.
            val data = jsonObject.toString(3)

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // Success is logged when the post runs, not when the token arrives.
                IGTAnalytics.logPushRegistrationSuccess()
                betWebView?.evaluateJavascript(
                    " window.mobileBridge.pushNotification( $data );  "
                ) {
                }
            }, 1)
        }
    }

    /**
     * Only the first matching branch runs, tested in this order: verification link,
     * title-and-message dialog, URL to open, then push data for a full-screen dialog. delayMillis
     * is used only by the open-URL branch; the others use 1, 0 and 2500 ms. A null intent matches
     * none of them.
     */
    fun checkIntent(intent: Intent?, delayMillis: Long) {
        val data = intent?.data
        Logger.d("dynamic links Web Manager", " data  ${data}, data host ${data?.host}")

        Logger.d("WebViewManager", "intent: '$intent")
        Logger.d("WebViewManager", "extras: '${intent?.extras}")

        val action = intent?.action
        val extras = intent?.extras

        // orEmpty lets null extras fall through without logging anything.
        extras?.keySet().orEmpty().forEach {
            Logger.d("WebViewManager", "extras: $it: ${extras?.get(it)}")
        }

        // Only https links to the betting host itself are handed to the page.
        if (Intent.ACTION_VIEW == action && "https" == data?.scheme && "bet.sportsbook.example" == data.host) {
            Logger.d("WebViewManager", "host: ${data?.host},path ${data?.path}")
            val userVerificationUrl = "${data?.scheme}://${data?.host}${data?.path}"
            Logger.d(
                "WebViewManager",
                "--------------------userVerification---------------------------"
            )
            Logger.d("WebViewManager", userVerificationUrl)
            Logger.d(
                "WebViewManager",
                "--------------------userVerification---------------------------"
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                betWebView?.evaluateJavascript(
                    "  window.mobileBridge.userVerification( " + JSONObject.quote(userVerificationUrl) + " );  "
                ) {
                }
            }, 1)
            if (extras != null) {
                // xPushIntent is cleared after the script is queued but before the script runs.
                if (extras.containsKey("igtxpush")) {
                    Logger.d("WebViewManager", "extras: igtxpush")
                    xPushIntent = null
                }
            }

        } else if (extras != null && extras.containsKey(Constants.IGT_USER_NOTIFICATION_DIALOG_TITLE) && extras.containsKey(Constants.IGT_USER_NOTIFICATION_DIALOG_MESSAGE)) {
            val title = extras.getString(Constants.IGT_USER_NOTIFICATION_DIALOG_TITLE)
            val message = extras.getString(Constants.IGT_USER_NOTIFICATION_DIALOG_MESSAGE)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                betWebView?.let {
                    // Requires the WebView's context to be MainActivity, since the dialog needs
                    // that activity.
                    val mainActivity: MainActivity = it.context as MainActivity
                    val builder = AlertDialog.Builder(mainActivity)
                    builder.setPositiveButton(
                        mainActivity.getResources().getString(
                            R.string.ok_button_text
                        )
                    ) { dialog, id -> }
                    builder.setMessage(message).setTitle(title)
                    builder.create().show()
                }
            }, 0L)
        } else if (extras != null && extras.containsKey(Constants.IGT_USER_NOTIFICATION_OPEN_URL)) {
            // A key present with a null value yields null here, and toString below then sends the
            // text "null".
            val openUrl = extras.getString(Constants.IGT_USER_NOTIFICATION_OPEN_URL)
            Logger.d("WebViewManager", "open url:$openUrl")

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // Reuses userVerification, so the page receives opened URLs the same way as
                // verification links.
                betWebView?.evaluateJavascript(
                    "  window.mobileBridge.userVerification( " + JSONObject.quote(openUrl.toString()) + " );  "
                ) {
                }
            }, delayMillis)
        } else if (extras != null && extras.containsKey(Constants.IGT_PUSH_NOTIFICATION_DATA)) {
            // Shadows the outer data (the intent URI) inside this branch.
            val data = extras.getString(Constants.IGT_PUSH_NOTIFICATION_DATA)
            Logger.d("WebViewManager", "data: '$data betWebView:$betWebView")

            val handler = Handler(Looper.getMainLooper())

            // Shown after 2500 ms; FullScreenDialog receives the raw push string through its data
            // field.
            handler.postDelayed({
                betWebView?.let {
                    val mainActivity: MainActivity = it.context as MainActivity
                    val fragment = FullScreenDialog()
                    fragment.data = data
                    fragment.show(
                        mainActivity.supportFragmentManager,
                        "FullScreenDialog"
                    )
                }
            }, 2500)
        }
    }

    fun checkMaintenance() {
        Logger.d("WebViewManager", " checkMaintenance")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.checkMaintenance();  "
            ) {

            }
        }, 1)
    }

    fun debuggerButtonAction() {
        Logger.d("WebViewManager"," debuggerButtonAction")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.debuggerButtonAction();  "
            ) {
            }
        }, 1)
    }

    /**
     * Sends returnCashierURL; the overload below sends the given string instead.
     */
    fun callCloseCashier() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.cashierClosed( " + JSONObject.quote(returnCashierURL) + " );  "
            ) {
            }
        }, 1)
    }

    fun callCloseCashier(param: String) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.cashierClosed( " + JSONObject.quote(param) + " );  "
            ) {
            }
        }, 1)
    }

    fun lookupAddressResponse(json: String) {
        val literal = jsonLiteral(json) ?: return
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.lookupAddressResponse( $literal );  "
            ) {
            }
        }, 1)
    }

    /**
     * Turns JSON text into a JavaScript literal. Objects and arrays are re-serialized, strings are
     * quoted, and numbers, booleans and null use their text form. Invalid JSON, or anything but
     * whitespace after the value, returns null.
     */
    private fun jsonLiteral(json: String): String? {
        return try {
            val tokener = JSONTokener(json)
            val value = tokener.nextValue()
            if (tokener.nextClean() != '\u0000') throw JSONException("text after the value")
            // nextValue has already unescaped strings, so they must be re-quoted. Numbers such as
            // 12.5, true, false and JSONObject.NULL print as their literal text.
            when (value) {
                is JSONObject, is JSONArray -> value.toString()
                is String -> JSONObject.quote(value)
                else -> value.toString()
            }
        } catch (e: JSONException) {
            Logger.d("WebViewManager", "invalid JSON: ${e.message}")
            null
        }
    }

    // XORs each character with the repeating key and hex-encodes the result
    fun cipherEncryption(data: String): String {
        var key = "CIPHER_KEY_PLACEHOLDER"
        var i = 0
        var j = 0
        var output = ""
        while (i < data.length) {
            // Index j wraps to 0 after the last key character, so input longer than the key reuses
            // the key from its start.
            val xorResult = data[i].code xor key[j].code;
            // toByte keeps the low 8 bits and %02x prints them as exactly two lowercase hex
            // digits, including values above 127. The output is therefore twice the input length:
            // an XOR of 0x61 prints as 61 and 0x0a as 0a.
            output += "%02x".format(xorResult.toByte());
            i++;
            j++;
            if (j >= key.length) {
                j = 0
            }
        }
        println("Encrypted Text: " + output);
        return output
    }

    // Hex-decodes the input and XORs it with the repeating key
    fun cipherDecryption(data: String): String {
        var key = "CIPHER_KEY_PLACEHOLDER"
        var output = ""
        var hex_array = ""
        var i = 0
        // Reads two hex digits per step. With an odd length the last lone digit is skipped, and a
        // non-hex pair throws NumberFormatException.
        while (i < data.length - 1) {
            hex_array += data.substring(i, i + 2).toInt(16).toChar()
            i += 2
        }

        i = 0
        var j = 0
        // Walks the key exactly as cipherEncryption does, so decrypting its output restores the
        // input when every character code fits in 8 bits.
        while (i < hex_array.length) {
            output += (hex_array[i].code xor key[j].code).toChar()
            i++;
            j++;
            if (j >= key.length) {
                j = 0
            }
        }
        println("Decrypted Text: " + output);
        return output
    }

    fun encryptDeviceID(data: String): String {

        return cipherEncryption(data)
    }

    /**
     * Sends the device description every time. Only when BUILD_A_BET is set does it also send the
     * hex-encoded device id as a second script.
     */
    fun mobileDeviceInfo() {
        val deviceID = Settings.Secure.getString(
            App.app.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val vercode = BuildConfig.VERSION_CODE.toString();
        val vername = BuildConfig.VERSION_NAME;
        val sdk = Build.VERSION.SDK_INT.toString();
        val bundleVersion = BuildConfig.BUNDLE_VERSION;
        val appid = "com.example.sportsbook.wa";
        // JavaScript reads this single-quoted text as an object literal, so the page receives an
        // object. It is not JSON.
        val deviceInfo =
            "{'device_id': '$deviceID' , 'model': '$model' , 'manufacturer': '$manufacturer' , 'version_code': '$vercode' , 'version_name': '$vername', 'application_id': '$appid' ," +
                    "'platform': 'Android', 'sdk_version': '$sdk' ,'bundle_version': '$bundleVersion'}"
        Logger.d("MobileINFO", deviceInfo)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                "  window.mobileBridge.mobileDeviceInfo( $deviceInfo  );  "
            ) {
            }
        }, 1)

        if (BuildConfig.BUILD_A_BET) {
            val deviceIdJson =
                "{\"DeviceId\": \"" + deviceID + "\" , \"OS\": \"Android\"}"
            // The hex output contains only 0-9 and a-f, so wrapping it in plain double quotes is
            // enough to make a string literal.
            val encryptedDeviceId = "\"" + encryptDeviceID(deviceIdJson) + "\""
            val handler2 = Handler(Looper.getMainLooper())
            handler2.postDelayed({
                betWebView?.evaluateJavascript(
                    "  window.mobileBridge.deviceEncryptedData( $encryptedDeviceId  );  "
                ) {
                }
            }, 1)
        }
    }

    /**
     * Stores every entry of a flat JSON object in WebPreferences, overwriting existing keys.
     * commit writes synchronously on the calling thread, and nothing is sent back to the page.
     */
    fun setKeyValue(message: String) {
        val map: Map<String, String> = GsonHelper.gson.fromJson(message, Map::class.java) as Map<String, String>
        val sharedPref = App.app.getSharedPreferences("WebPreferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPref.edit()
        for ((key, value) in map) {
            editor.putString(key, value)
        }
        editor.commit()
    }

    fun getKeyValue(key: String) {
        val sharedPref = App.app.getSharedPreferences("WebPreferences", Context.MODE_PRIVATE)
        // A missing key yields an empty string, so for an unknown k the page receives
        // {"key":"k","value":""}.
        val value = sharedPref.getString(key, "")
        val payload = JSONObject()
        payload.put("key", key)
        payload.put("value", value ?: "")
        val jsS = "  window.mobileBridge.getKeyValueFromNative($payload); "
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                jsS
            ) {
            }
        }, 1)
    }

    /**
     * Invalid JSON is dropped before anything is posted, the same way as in personalID.
     */
    fun xPushSendInlineMessage(message : String) {
        val literal = jsonLiteral(message) ?: return
        val jsS = " window.mobileBridge.handleInlineMessage($literal); "
        Logger.d("WebViewManager","xPushSendInlineMessage : $jsS ")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                jsS
            ) {
            }
        }, 1)
    }

    fun xPushUpdateInboxBadge(unreadMessages: Int) {
        // The Int is inserted directly as a number literal; 3 becomes updateInboxBadgeCount(3).
        val jsS = " window.mobileBridge.updateInboxBadgeCount($unreadMessages); "
        Logger.d("WebViewManager","xPushUpdateInboxBadge : $jsS ")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                jsS
            ) {
            }
        }, 1)
    }

    fun geolocationInBackground() {
        val jsS = "  window.mobileBridge.geolocationInBackground(); "
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                jsS
            ) {
            }
        }, 1)
    }

    fun velvetecTechnicalError(
        logReason: String,
        errorCode: String,
        errorMessage: String
    ) {
        // JSONObject escapes all three strings, so the page receives one object with logReason,
        // errorCode and errorMessage whatever the text contains.
        val payload = JSONObject()
        payload.put("logReason", logReason)
        payload.put("errorCode", errorCode)
        payload.put("errorMessage", errorMessage)
        val jsS = "  window.mobileBridge.velvetecTechnicalError($payload); "
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            betWebView?.evaluateJavascript(
                jsS
            ) {
            }
        }, 1)
    }
}

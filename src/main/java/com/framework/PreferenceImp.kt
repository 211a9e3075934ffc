/*
 * Keeps account and app settings for the Android app and tells registered listeners when account
 * properties change. Most values sit in the default SharedPreferences, while the password, session
 * ID, PIN and biometric credentials go to an EncryptedSharedPreferences file that is opened
 * lazily. A notifying setter reads the old value first, writes with commit, then passes an
 * AccountPropertyChangeEvent carrying old and new values to each listener in the order they were
 * added. Token expiration and geolocation timing are held only in fields of this instance, not in
 * either store. Encrypted reads move any plain-text copy of a key into the encrypted store.
 */
package com.framework

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.talrolin.utils.Constants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PreferenceImp(private val app: Context) : CPreference {

    /**
     * Registered listeners in insertion order; addAccountPropertyListener keeps each instance here
     * at most once.
     */
    private val listeners = ArrayList<AccountPropertyListener>()

    /**
     * Built on first access only, so the Keystore master key and the encrypted file are created on
     * the first read or write of an encrypted value. It uses App.app.applicationContext, not the
     * app constructor parameter.
     */
    private val encryptedSharedPreferences: SharedPreferences by lazy {
        val masterKeyAlias =
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            "secret_shared_prefs_3",
            masterKeyAlias,
            App.app.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Held only in memory: a new instance starts from Constants.ZERO_DATE until
     * setTokenExpirationTime is called, and getTokenExpirationTime parses this string on each
     * call.
     */
    var tokenExpiration: String = Constants.ZERO_DATE
    /**
     * Relative delay last passed to setNextGeolocationInMillSeconds; -1 until a value is set.
     */
    var geolocationInMillSeconds: Long = -1
    /**
     * Absolute epoch time in milliseconds of the next geolocation check, computed when the delay
     * is set; negative values are copied through unchanged.
     */
    var geolocationInMillSecondsSinceJanuary1970: Long = -1

    override fun isPermissionsAccepted(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean(PROPERTY_PERMISSIONS_ACCEPTED, false)
    }

    override fun setPermissionsAccepted(permissionsAccepted: Boolean) {
        // Read before the write so the event carries the prior value; reading after commit would
        // give old and new as the same value.
        val oldVal = isPermissionsAccepted()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putBoolean(PROPERTY_PERMISSIONS_ACCEPTED, permissionsAccepted)
        // commit blocks until the value is stored, so it is already persisted when listeners run.
        editor.commit()
        // Fires even when the value did not change, in which case old and new are equal.
        notifyAccountPropertyListener(PROPERTY_PERMISSIONS_ACCEPTED, oldVal, permissionsAccepted)
    }

    override fun isLoggedIn(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean(PROPERTY_LOGGED_IN, false)
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        val oldVal = isLoggedIn()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putBoolean(PROPERTY_LOGGED_IN, loggedIn)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_LOGGED_IN, oldVal, loggedIn)
    }

    /**
     * Wraps the name and values in an event whose source is this instance.
     */
    private fun notifyAccountPropertyListener(propertyName: String, oldValue: Any?, newValue: Any?) {
        notifyAccountPropertyListener(AccountPropertyChangeEvent(this, propertyName, oldValue, newValue))
    }

    /**
     * Calls each listener in turn on the caller's thread. Because the list is iterated directly, a
     * listener must not add or remove listeners from inside propertyChange.
     */
    private fun notifyAccountPropertyListener(event: AccountPropertyChangeEvent) {
        for (listener in listeners) {
            listener.propertyChange(event)
        }
    }

    /**
     * Compares by identity (===), not equals, so the same instance is never registered twice,
     * while two equal but distinct instances both are.
     */
    override fun addAccountPropertyListener(listener: AccountPropertyListener) {
        val i = listeners.listIterator()
        while (i.hasNext()) {
            if (i.next() === listener) {
                return
            }
        }
        this.listeners.add(listener)
    }

    /**
     * Removes each entry identical to the argument; a listener that was never added leaves the
     * list unchanged.
     */
    override fun removeAccountPropertyListener(listener: AccountPropertyListener) {
        val iterator = listeners.listIterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current === listener) {
                iterator.remove()
            }
        }
    }

    override fun setUrlBetting(urlBetting: String) {
        val old = getUrlBetting()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putString(PROPERTY_URL_BETTING, urlBetting)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_URL_BETTING, old, urlBetting)
    }

    /**
     * A missing key gives the empty string, and the Elvis operator turns a null from getString
     * into an empty string too, so callers never see null.
     */
    override fun getUrlBetting(): String {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PROPERTY_URL_BETTING, "") ?: ""
    }


    override fun setUserID(userID: String) {
        val old = getUserID()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putString(PROPERTY_USER_ID, userID)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_USER_ID, old, userID)
    }

    override fun getUserID(): String {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PROPERTY_USER_ID, "") ?: ""
    }

    override fun setLicence(licence: String) {
        val old = getLicence()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putString(PROPERTY_LICENCE, licence)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_LICENCE, old, licence)
    }

    override fun getLicence(): String {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PROPERTY_LICENCE, "") ?: ""
    }

    /**
     * Stored as given with no check; a string that does not match the expected format fails only
     * later, when getTokenExpirationTime parses it.
     */
    override fun setTokenExpirationTime(time: String) {
        this.tokenExpiration = time
    }

    /**
     * 0001-01-01T12:30:50.580Z
     */
    override fun getTokenExpirationTime(): Date {
        // The parser is set to UTC, so the string is read as a UTC time and the Date is the
        // matching absolute instant. Text that does not fit Constants.REFRESH_TOKEN_TIME_FORMAT
        // makes parse throw ParseException.
        val sdf = SimpleDateFormat(Constants.REFRESH_TOKEN_TIME_FORMAT)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val dt = sdf.parse(tokenExpiration)!!

        // Convert to Local Time
        val sdfx = SimpleDateFormat(Constants.REFRESH_TOKEN_TIME_FORMAT)
        // This second formatter only renders the same instant in the device time zone for the log
        // line; the returned Date does not depend on it.
        sdfx.timeZone = TimeZone.getDefault()
        Logger.d("TokenExpirationTime", "TokenExpiration String: $tokenExpiration")
        Logger.d("TokenExpirationTime", "TokenExpiration UTC DATE: $dt")
        Logger.d("TokenExpirationTime", "TokenExpiration TO LOCAL: " + sdfx.format(dt))

        return dt
    }

    /**
     * Returns the absolute time fixed at the last set call, not the time left until the check.
     */
    override fun getNextGeolocationInMillSecondsSinceJanuary1970(): Long {
        return geolocationInMillSecondsSinceJanuary1970
    }

    override fun getNextGeolocationInMillSeconds(): Long {
        return geolocationInMillSeconds
    }


    override fun setNextGeolocationInMillSeconds(nextGeolocationInMillSeconds: Long) {
        Logger.d("NEXT CHECK", "NEXT CHECK REAL:$nextGeolocationInMillSeconds")
        doSetNextGeolocationInMillSeconds(nextGeolocationInMillSeconds)
    }

    /**
     * Example: a delay of 60000 set when Date().time is 1,000,000 stores 60000 and 1,060,000. A
     * delay of -1 stores -1 in both fields, which leaves no absolute time to wait for.
     */
    private fun doSetNextGeolocationInMillSeconds(nextGeolocationInMillSeconds: Long) {
        Logger.d("NEXT CHECK", "NEXT CHECK:$nextGeolocationInMillSeconds")
        geolocationInMillSeconds = nextGeolocationInMillSeconds
        // Zero counts as a valid delay, which makes the next check time the current moment.
        if (nextGeolocationInMillSeconds >= 0) {
            geolocationInMillSecondsSinceJanuary1970 = Date().time + nextGeolocationInMillSeconds
        } else {
            this.geolocationInMillSecondsSinceJanuary1970 = nextGeolocationInMillSeconds
        }
    }


    /**
     * Outputs the number of milliseconds for the authorization token to expire.
     */
    override fun getExpiresInMilliseconds(): Long {
        // Gives 0 when no value has ever been stored.
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getLong(PROPERTY_EXPIRES_IN_MILLISECONDS, 0)
    }

    override fun setExpiresInMilliseconds(expiresInMilliseconds: Long) {
        Logger.d("setExpiresInMilliseconds", "setExpiresInMilliseconds :$expiresInMilliseconds")
        val old = getExpiresInMilliseconds()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putLong(PROPERTY_EXPIRES_IN_MILLISECONDS, expiresInMilliseconds)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_EXPIRES_IN_MILLISECONDS, old, expiresInMilliseconds)
    }

    /**
     * Getting the old value may itself move a plain-text password into the encrypted store before
     * the new one overwrites it.
     */
    override fun setPassword(password: String) {
        val old = getPassword()
        putEncryptedString(PROPERTY_PASSWORD, password)
        notifyAccountPropertyListener(PROPERTY_PASSWORD, old, password)
    }

    override fun getPassword(): String {
        return getEncryptedString(PROPERTY_PASSWORD)
    }

    /**
     * Writes to the encrypted store first and only then deletes the plain copy, so the value stays
     * stored in one of the two files if the process stops between the two commits.
     */
    private fun putEncryptedString(key: String, value: String) {
        encryptedSharedPreferences.edit().putString(key, value).commit()
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(key).commit()
    }

    /**
     * Reads a key that older data may hold in plain text. When the plain store has the key, its
     * value is copied into the encrypted store and removed from the plain one, so later reads go
     * straight to the encrypted file. When neither store has the key, the result is the empty
     * string.
     */
    private fun getEncryptedString(key: String): String {
        val plainPreferences = PreferenceManager.getDefaultSharedPreferences(app)
        if (plainPreferences.contains(key)) {
            val stored = plainPreferences.getString(key, "") ?: ""
            putEncryptedString(key, stored)
            return stored
        }
        return encryptedSharedPreferences.getString(key, "") ?: ""
    }

    override fun setBusinessUnit(unit: String) {
        val old = getBusinessUnit()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putString(PROPERTY_BUSINESS_UNIT, unit)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_BUSINESS_UNIT, old, unit)
    }


    override fun getBusinessUnit(): String {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PROPERTY_BUSINESS_UNIT, "") ?: ""
    }


    override fun setAspDotNetSessionID(aspDotNetSessionID: String) {
        val old = getAspDotNetSessionID()
        putEncryptedString(PROPERTY_ASP_DOT_NET_SESSION_ID, aspDotNetSessionID)
        notifyAccountPropertyListener(PROPERTY_ASP_DOT_NET_SESSION_ID, old, aspDotNetSessionID)
    }

    override fun getAspDotNetSessionID(): String {
        return getEncryptedString(PROPERTY_ASP_DOT_NET_SESSION_ID)
    }

    /**
     * Credentials are saved as Gson JSON in the encrypted store, and null is saved as the empty
     * string, which the getter turns back into null. Listeners get JSON strings, not Credentials
     * objects, as old and new values.
     */
    override fun setCredentialsForBiometricsLogin(credentials: Credentials?) {

        val oldCredentials = getCredentialsForBiometricsLogin()
        var oldVal = ""
        if (oldCredentials != null) {
            oldVal = GsonHelper.gson.toJson(oldCredentials)
        }

        var newVal = ""
        if (credentials != null) {
            newVal = GsonHelper.gson.toJson(credentials)
        }

        val editor = encryptedSharedPreferences.edit()
        editor.putString(PROPERTY_A_ENCRYPTED_SHARED_PREFERENCES, newVal)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_A_ENCRYPTED_SHARED_PREFERENCES, oldVal, newVal)
    }

    /**
     * Returns null for a missing or empty entry; any other text is passed to Gson to build the
     * Credentials object.
     */
    override fun getCredentialsForBiometricsLogin(): Credentials? {
        val json = encryptedSharedPreferences
                .getString(PROPERTY_A_ENCRYPTED_SHARED_PREFERENCES, "")

        if (json != null && json.isNotEmpty()) {
            return GsonHelper.gson.fromJson(json, Credentials::class.java)
        }
        return null
    }


    /**
     * Defaults to true, so biometrics count as allowed until they are turned off explicitly.
     */
    override fun isAllowBiometrics(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean(PROPERTY_ASK_BIOMETRICS, true)
    }

    override fun setAllowBiometrics(allowBiometrics: Boolean) {
        val old = isAllowBiometrics()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putBoolean(PROPERTY_ASK_BIOMETRICS, allowBiometrics)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_ASK_BIOMETRICS, old, allowBiometrics)
    }


    /**
     * Unlike setPassword, this setter sends no change event.
     */
    override fun setPin(pin: String) {
        putEncryptedString(PROPERTY_PIN, pin)
    }

    override fun getPin(): String {
        return getEncryptedString(PROPERTY_PIN)
    }

    /**
     * The bundle name and the app and environment config setters below write without notifying
     * listeners.
     */
    override fun setBundleName(name: String) {
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putString(PROPERTY_BUNDLE, name)
        editor.commit()
    }

    override fun getBundleName(): String {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PROPERTY_BUNDLE, "") ?: ""
    }

    override fun setPropertyAppConfig(appConfig: String) {
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putString(PROPERTY_APP_CONFIG, appConfig)
        editor.commit()
    }

    override fun getPropertyAppConfig(): String {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PROPERTY_APP_CONFIG, "") ?: ""
    }

    override fun setPropertyEnvConfig(envConfig: String) {
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putString(PROPERTY_ENV_CONFIG, envConfig)
        editor.commit()
    }

    override fun getPropertyEnvConfig(): String {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PROPERTY_ENV_CONFIG, "") ?: ""
    }

    /**
     * Reads the stored count, or 0 if there is none, and writes it back plus one; for example, 2
     * becomes 3, and the first call stores 1.
     */
    override fun incrementAppRatingCount() {
        val count = PreferenceManager.getDefaultSharedPreferences(app).getInt(
                PROPERTY_APP_RATING_COUNTER, 0)
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putInt(PROPERTY_APP_RATING_COUNTER, count + 1)
        editor.commit()

    }

    override fun getAppRatingCount(): Int {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt(
                PROPERTY_APP_RATING_COUNTER, 0)
    }

    /**
     * Sets the counter back to 0, which is also the value a never-incremented counter reads as.
     */
    override fun resetAppRatingCount() {
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putInt(PROPERTY_APP_RATING_COUNTER, 0)
        editor.commit()

    }

    /**
     * Gives 0 when no limit has been stored.
     */
    override fun getAppRatingCountLimit(): Int {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt(
                PROPERTY_APP_RATING_COUNTER_LIMIT, 0)

    }

    override fun setAppRatingCountLimit(limit: Int) {
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putInt(PROPERTY_APP_RATING_COUNTER_LIMIT, limit)
        editor.commit()

    }

    /**
     * Gives false until setIsAppRated stores a value.
     */
    override fun isAppRated(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(IS_APP_RATED, false)
    }

    override fun setIsAppRated(value: Boolean) {
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putBoolean(IS_APP_RATED, value)
        editor.commit()
    }

    override fun getLoginsCount(): Int {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt(
            PROPERTY_LOGINS_COUNTER, 0)
    }

    /**
     * Same read-then-write pattern as incrementAppRatingCount: no stored value reads as 0, so the
     * first call stores 1.
     */
    override fun incrementLoginsCount() {
        val count = PreferenceManager.getDefaultSharedPreferences(app).getInt(
            PROPERTY_LOGINS_COUNTER, 0)
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putInt(PROPERTY_LOGINS_COUNTER, count + 1)
        editor.commit()
    }

    /**
     * When no minimum has been stored, Constants.MINIMUM_LOGINS_COUNT is returned instead.
     */
    override fun getMinimumLoginsCount(): Int {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt(
            PROPERTY_MINIMUM_LOGINS_COUNTER, Constants.MINIMUM_LOGINS_COUNT)
    }

    override fun setMinimumLoginsCount(count:Int) {
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putInt(PROPERTY_MINIMUM_LOGINS_COUNTER, count)
        editor.commit()
    }

    override fun isNotificationsPermissionsAccepted(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(app)
            .getBoolean(PROPERTY_POST_NOTIFICATIONS_PERMISSIONS_ACCEPTED, false)
    }

    /**
     * Notifies listeners in the same way as setPermissionsAccepted, including when the value does
     * not change.
     */
    override fun setNotificationsPermissionsAccepted(permissionsAccepted: Boolean) {
        val oldVal = isNotificationsPermissionsAccepted()
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        editor.putBoolean(PROPERTY_POST_NOTIFICATIONS_PERMISSIONS_ACCEPTED, permissionsAccepted)
        editor.commit()
        notifyAccountPropertyListener(PROPERTY_POST_NOTIFICATIONS_PERMISSIONS_ACCEPTED, oldVal, permissionsAccepted)
    }

    /**
     * Keys under which values are stored. Changing a string leaves the value stored under the old
     * key unread. The password, session ID and PIN keys are looked up in both stores during
     * migration, while PROPERTY_A_ENCRYPTED_SHARED_PREFERENCES is used only in the encrypted
     * store.
     */
    companion object {

        val PROPERTY_BUSINESS_UNIT = "business_unit_2"

        val PROPERTY_URL_BETTING = "PROPERTY_URL_BETTING"
        val PROPERTY_USER_ID = "UserID"
        val PROPERTY_PASSWORD = "property_password_2"
        val PROPERTY_PERMISSIONS_ACCEPTED = "PROPERTY_PERMISSIONS_ACCEPTED"
        val PROPERTY_LOGGED_IN = "LoggedInC"
        val PROPERTY_A_ENCRYPTED_SHARED_PREFERENCES =
            "PROPERTY_A_ENCRYPTED_SHARED_PREFERENCES"
        val PROPERTY_LICENCE = "PROPERTY_LICENCE2"
        val PROPERTY_EXPIRES_IN_MILLISECONDS = "PROPERTY_EXPIRES_IN_MILLISECONDS"
        val PROPERTY_ASP_DOT_NET_SESSION_ID = "ASP_DOT_NET_SESSION_ID"
        val PROPERTY_ASK_BIOMETRICS = "PROPERTY_ASK_BIOMETRICS"
        val PROPERTY_PIN = "PROPERTY_PIN"
        val PROPERTY_BUNDLE = "PROPERTY_BUNDLE"
        val PROPERTY_ENV_CONFIG = "PROPERTY_ENV_CONFIG"
        val PROPERTY_APP_CONFIG = "PROPERTY_APP_CONFIG"
        val PROPERTY_APP_RATING_COUNTER = "PROPERTY_APP_RATING_COUNTER"
        val PROPERTY_APP_RATING_COUNTER_LIMIT = "PROPERTY_APP_RATING_COUNTER_LIMIT"
        val IS_APP_RATED = "IS_APP_RATED"
        val PROPERTY_LOGINS_COUNTER = "PROPERTY_LOGINS_COUNTER"
        val PROPERTY_MINIMUM_LOGINS_COUNTER = "PROPERTY_MINIMUM_LOGINS_COUNTER"
        val PROPERTY_POST_NOTIFICATIONS_PERMISSIONS_ACCEPTED = "PROPERTY_POST_NOTIFICATIONS_PERMISSIONS_ACCEPTED"
    }
}

/*
 * Contract for the app's persisted settings and account state. Values are mostly read and written
 * through paired getters and setters. It also has login and app-rating counters and a registry of
 * listeners for account property changes.
 */
package com.framework

import java.util.Date

interface CPreference {
    fun getUserID(): String
    fun setUserID(userID: String)
    fun getPassword(): String
    fun setPassword(password: String)
    fun getPin(): String
    fun setPin(pin: String)
    fun isNotificationsPermissionsAccepted(): Boolean
    fun setNotificationsPermissionsAccepted(notificationsPermissionsAccepted: Boolean)
    fun isPermissionsAccepted(): Boolean
    fun setPermissionsAccepted(permissionsAccepted: Boolean)
    fun isAllowBiometrics(): Boolean
    fun setAllowBiometrics(allowBiometrics: Boolean)
    fun isLoggedIn(): Boolean
    fun setLoggedIn(loggedIn: Boolean)
    fun getPropertyEnvConfig(): String
    fun setPropertyEnvConfig(propertyEnvConfig: String)
    fun getPropertyAppConfig(): String
    fun setPropertyAppConfig(propertyAppConfig: String)
    fun getMinimumLoginsCount(): Int
    fun setMinimumLoginsCount(minimumLoginsCount: Int)
    fun getAppRatingCountLimit(): Int
    fun setAppRatingCountLimit(appRatingCountLimit: Int)
    fun isAppRated(): Boolean
    /**
     * The rating count has no direct setter and changes only through reset and increment. The
     * login count below can only be read or incremented.
     */
    fun resetAppRatingCount()
    fun incrementAppRatingCount()
    fun getAppRatingCount(): Int
    fun setIsAppRated(value:Boolean)

    fun getLoginsCount(): Int
    fun incrementLoginsCount()

    /**
     * ApplicationModule resets this to an empty string when it builds the preference.
     * ASPDotNetTokenInterceptor sends no cookie while it is empty.
     */
    fun getAspDotNetSessionID(): String
    fun setAspDotNetSessionID(aspDotNetSessionID: String)
    fun getNextGeolocationInMillSeconds():Long
    fun getNextGeolocationInMillSecondsSinceJanuary1970():Long
    fun setNextGeolocationInMillSeconds(nextGeolocationInMillSeconds:Long)

    fun getUrlBetting(): String

    fun setUrlBetting(urlBetting: String)
    /**
     * Both accessors allow null, so callers must handle the case where no credentials are present.
     */
    fun getCredentialsForBiometricsLogin(): Credentials?

    fun setCredentialsForBiometricsLogin(credentialsForBiometricsLogin: Credentials?)
    fun getTokenExpirationTime():Date
    /**
     * The setter takes a String but the getter returns a Date, so every implementation has to
     * convert between the two.
     */
    fun setTokenExpirationTime(time:String)


    /**
     * Registered listeners are handed AccountPropertyChangeEvent objects through propertyChange.
     */
    fun addAccountPropertyListener( listener:AccountPropertyListener)
    fun removeAccountPropertyListener( listener:AccountPropertyListener)
    fun getLicence(): String
    fun setLicence(licence: String)
    fun getBusinessUnit(): String
    fun setBusinessUnit(businessUnit: String)
    fun getBundleName(): String
    fun setBundleName(bundleName: String)
    fun getExpiresInMilliseconds(): Long
    fun setExpiresInMilliseconds(expiresInMilliseconds: Long)
}

package com.framework

import java.util.Date

/**
 * Stored user and app settings. ApplicationModule provides one singleton instance.
 */
interface CPreference {
    var userID: String
    var password: String
    var pin: String
    var isNotificationsPermissionsAccepted:Boolean
    var isPermissionsAccepted:Boolean
    var isAllowBiometrics:Boolean
    var isLoggedIn: Boolean
    var propertyEnvConfig:String
    var propertyAppConfig:String
    var minimumLoginsCount:Int
    var appRatingCountLimit:Int
    val isAppRated:Boolean
    fun resetAppRatingCount()
    fun incrementAppRatingCount()
    val appRatingCount:Int
    fun setIsAppRated(value:Boolean)

    val loginsCount:Int
    fun incrementLoginsCount()

    /**
     * An empty value means no session, and ASPDotNetTokenInterceptor then adds no cookie.
     */
    var aspDotNetSessionID: String
    fun geNextGeolocationInMillSeconds():Long
    fun geNextGeolocationInMillSecondsSinceJanuary1970():Long
    fun setNextGeolocationInMillSeconds(nextGeolocationInMillSeconds:Long)

    var urlBetting:String

    var credentialsForBiometricsLogin: Credentials
    fun geTokenExpirationTime():Date
    fun setTokenExpirationTime(time:String)


    /**
     * Listeners receive an AccountPropertyChangeEvent carrying the property name and its old and
     * new values.
     */
    fun addAccountPropertyListener( listener:AccountPropertyListener)
    fun removeAccountPropertyListener( listener:AccountPropertyListener)
    var licence :String
    var businessUnit:String
    var bundleName: String
    var expiresInMilliseconds:Long
}

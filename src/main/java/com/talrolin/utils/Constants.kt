/*
 * Declares shared values only, with no logic: intent actions and extras, activity request codes,
 * web path fragments, remote service and method names, notification data keys, and a timestamp
 * format. Callers compare incoming strings against these, so changing a value changes what is
 * matched elsewhere.
 */
package com.talrolin.utils

object Constants {
    /**
     * Has the same shape as REFRESH_TOKEN_TIME_FORMAT, so it can be parsed with that pattern.
     */
    const val ZERO_DATE = "1970-01-01T00:00:00.000Z"
    const val MINIMUM_LOGINS_COUNT = 2
    const val TICKET_SCANNER = "TICKET_SCANNER"
    const val SCANNER_TYPE = "com.talrolin.northernquest.wa.DRIVER_SCANNER"
    const val DRIVER_SCANNER = "DRIVER_SCANNER"
    const val ASP_DOT_NET_SESSION_ID = "ASP.NET_SessionId"

    const val SIGHTLINE = "/account/sightline"
    const val SIGHTLINE_SB = "/account/sightline-sb"
    const val FUNDING_SIGHTLINE = "/account/funding-sightline"

    const val IGT_BROKER = "CallBroker.ashx"
    const val IGT_PSWS = "2.21.22"
    const val IGT_CONNECT_EXCEPTION = "IGT.CTS.Web.IGTCommand.IGTConnectException"
    const val IGT_SESSION_HAS_TIMED_OUT = "Session has timed out"

    const val IGT_WEB_VIEW_TRANSPORT = "com.talrolin.northernquest.wa.IGT_WEB_VIEW_TRANSPORT"
    const val EXTRA_TICKED_NUMBER_LISTENER =
        "com.talrolin.northernquest.wa.EXTRA_TICKED_NUMBER_LISTENER"
    const val BARCODE_TICKET_RESULT = "com.talrolin.northernquest.wa.BARCODE_TICKET_RESULT"
    /**
     * Request codes must differ from any other request code used by the same host, so that
     * returned results can be told apart.
     */
    const val MICRO_BLINK_REQUEST_CODE = 998
    const val BARCODE_LICENCE_RESULT = "com.talrolin.northernquest.wa.BARCODE_LICENCE_RESULT"
    const val LOOKUP_ADDRESS_REQUEST_REQUEST_CODE = 199

    const val IGT_SERVICE_NAME = "geocomplyservice"
    const val IGT_METHOD_NAME_ACQUIRE_LICENCE = "AcquireLicense"
    const val IGT_METHOD_NAME_VALIDATE_TICKET = "ValidateTicket"
    const val IGT_METHOD_NAME_VALIDATE_GEOLOCATION = "ValidateGeolocation"

    const val IGT_USER_NOTIFICATION_DIALOG_MESSAGE = "igt.message"
    const val IGT_USER_NOTIFICATION_DIALOG_TITLE = "igt.title"
    const val IGT_USER_NOTIFICATION_OPEN_URL = "igt.url"
    const val IGT_PUSH_NOTIFICATION_DATA = "igt.push_notification_data"

    const val PNM_PAYMENT_COMPLETED = "/account/pnm-payment-completed"
    const val PNM_PAYMENT_NOT_COMPLETED = "/account/pnm-payment-not-completed"
    const val PNM_PUSH = "/account/pnm-push"
    const val WALLET_PAGE = "/account/wallet-page"
    const val NUVEI_PAYMENT_COMPLETED = "/account/nuvei-payment-completed"
    const val NUVEI_PAYMENT_FAILED = "/account/nuvei-payment-failed"

    /**
     * Groups the nine account paths declared above. Unlike the const values, this is a plain array
     * built when the object is first initialized, and its elements can be reassigned.
     */
    val IGT_PAYMENTS_URLS = arrayOf(
        PNM_PAYMENT_COMPLETED,
        PNM_PAYMENT_NOT_COMPLETED,
        PNM_PUSH,
        WALLET_PAGE,
        FUNDING_SIGHTLINE,
        SIGHTLINE,
        SIGHTLINE_SB,
        NUVEI_PAYMENT_COMPLETED,
        NUVEI_PAYMENT_FAILED
    )

    const val APPMESSAGE = "/appmessage/"
    const val QRLOGIN = "/qrlogin/"
    const val APPSFLYER_DOMAIN = "onelink.me"

    const val RETROFIT_UPDATER = "RETROFIT_UPDATER"
    const val RETROFIT_TRANSLATION = "RETROFIT_TRANSLATION"

    /**
     * The quoted 'Z' is literal text, not a zone offset, so the formatter's time zone must be set
     * to UTC for the suffix to be accurate.
     */
    const val REFRESH_TOKEN_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val PERIODIC_CHECK = "Android Periodic Check"
    const val IP_CHANGE = "Android IP address changed"
    const val LOGIN = "Android Login"
    const val IGT_TRANSLATION = "cache/translations/US/5.json"

    const val ENV_CONFIG_INTENT = "env-config"
    const val APP_CONFIG_INTENT = "app-config"
}

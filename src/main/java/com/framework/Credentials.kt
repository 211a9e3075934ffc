package com.framework

/** The login kept for biometric sign-in; PreferenceImp stores it as JSON. */
data class Credentials(val userName: String, val password: String)

/*
 * Holds fully qualified fragment class names as plain strings for the login, permissions, landing,
 * betting and dummy screens.
 */
package com.framework

object FragmentsNavigation {
    val FRAGMENT_LOGIN_PAGE = "com.talrolin.ui.login.LoginFragment"
    val FRAGMENT_PERMISSIONS = "com.talrolin.ui.permissions.PermissionsFragment"
    val FRAGMENT_LANDING = "com.talrolin.ui.landing.LandingFragment"
    val FRAGMENT_BETTING = "com.talrolin.ui.betting.BettingFragmentNew"
    val FRAGMENT_DUMMY = "com.talrolin.ui.landing.DummyFragment"
}

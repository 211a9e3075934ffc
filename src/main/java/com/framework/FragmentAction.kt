package com.framework

import android.os.Bundle

/**
 * A navigation step for FragmentController.navigateTo. fragment is the fully qualified class name
 * (see FragmentsNavigation); tag and back stack entry name default to it.
 */
data class FragmentAction(
    val fragment: String,
    val arguments: Bundle? = null,
    val tag: String = fragment,
    val isDialog: Boolean = false,
    val replaceCurrentFragment: Boolean = false,
    val clearFragmentBackStack: Boolean = false,
    val popBackStackToTag: String? = null,
    val addToBackStack: String = fragment
)

/*
 * Reads a FragmentManager's current state, treating the last added fragment as the top one. With
 * no fragments added, back press is allowed and the tag is null. A back stack with entries a and b
 * gives true for b and false for c.
 */
package com.framework.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.framework.ActionAllowBackPress

object FragmentUtils {

    /** The fragment added last, which sits on top of the others. */
    private fun topFragment(fm: FragmentManager): Fragment? = fm.fragments.lastOrNull()

    /** True unless the top fragment is an ActionAllowBackPress that refuses. */
    fun isBackPressedAllowed(fm: FragmentManager): Boolean =
        (topFragment(fm) as? ActionAllowBackPress)?.isBackPressedAllowed() ?: true

    /** The tag of the top fragment, or null when none is added. */
    fun getCurrentFragmentTag(fm: FragmentManager): String? = topFragment(fm)?.tag

    /** True when a back stack entry carries this name. */
    fun isFragmentOnBackStack(tag: String, fm: FragmentManager): Boolean =
        (0 until fm.backStackEntryCount).any { fm.getBackStackEntryAt(it).name == tag }
}

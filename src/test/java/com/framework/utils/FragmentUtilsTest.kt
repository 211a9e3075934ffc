/*
 * Checks FragmentUtils against a real FragmentManager: the top fragment decides whether back is
 * allowed and gives the current tag, and the back stack is searched by entry name.
 */
package com.framework.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.framework.ActionAllowBackPress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentUtilsTest {

    class Refusing : Fragment(), ActionAllowBackPress {
        override fun isBackPressedAllowed() = false
    }

    @Test
    fun topFragmentDecidesBackPressAndCurrentTag() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // An empty manager allows back, and so does a plain Fragment on top.
        assertTrue(FragmentUtils.isBackPressedAllowed(fm))
        fm.beginTransaction().add(Fragment(), "landing").addToBackStack("landing").commit()
        // executePendingTransactions applies the commit at once, so the checks see the new top.
        fm.executePendingTransactions()
        assertTrue(FragmentUtils.isBackPressedAllowed(fm))
        fm.beginTransaction().add(Refusing(), "settings").addToBackStack("settings").commit()
        fm.executePendingTransactions()

        assertEquals("settings", FragmentUtils.getCurrentFragmentTag(fm))
        assertFalse(FragmentUtils.isBackPressedAllowed(fm))
        assertTrue(FragmentUtils.isFragmentOnBackStack("landing", fm))
        // login was never added, so it is not found.
        assertFalse(FragmentUtils.isFragmentOnBackStack("login", fm))
    }
}

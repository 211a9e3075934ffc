/*
 * Host operations that fragments call to navigate, close themselves, adjust the toolbar, drawer
 * and navigation header, and request permissions.
 */
package com.framework

import androidx.fragment.app.Fragment

interface FragmentController {
    fun navigateTo(navigation: FragmentAction)
    fun showToolbar(show: Boolean)
    fun closeFragment(fragment: Fragment)
    fun setDrawerLockMode(lockMode : Int)
    fun setNavigationImage(img: Int)
    fun setNavigationTitle(title: String)
    fun requestPermission(callback: PermissionRequest)
}

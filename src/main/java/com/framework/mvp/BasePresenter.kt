/*
 * Presenter contract: a view is attached through onViewAdded and detached through onViewRemoved.
 */
package com.framework.mvp

interface BasePresenter<in T : BaseView> {

    fun onViewAdded(view: T)

    fun onViewRemoved()
}

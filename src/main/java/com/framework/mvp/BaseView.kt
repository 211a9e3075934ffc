/*
 * Marker interface with no members, used as the type bound for presenters' views.
 */
package com.framework.mvp

interface BaseView

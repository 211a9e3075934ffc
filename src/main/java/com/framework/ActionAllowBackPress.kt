/*
 * Lets an implementer report whether a back press may proceed.
 */
package com.framework

interface ActionAllowBackPress {
    fun isBackPressedAllowed(): Boolean
}

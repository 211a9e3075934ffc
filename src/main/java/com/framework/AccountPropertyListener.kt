/*
 * Callback that is handed one AccountPropertyChangeEvent per notification.
 */
package com.framework

interface AccountPropertyListener {
    fun propertyChange( evt: AccountPropertyChangeEvent);
}

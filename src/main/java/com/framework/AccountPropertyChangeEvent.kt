/*
 * Holds one named account property's old and new values.
 */
package com.framework

class AccountPropertyChangeEvent (source: Any, val propertyName: String, val oldValue: Any?, val newValue: Any?) {
}

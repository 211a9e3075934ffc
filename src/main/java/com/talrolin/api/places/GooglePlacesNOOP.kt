/*
 * Places setup and address lookup functions whose bodies are empty.
 */
package com.talrolin.api.places

import com.framework.App

fun initPlaces(app: App) {
}

fun lookupAddressRequest(search: String) {
}

/*
 * Holds one default-configured Gson shared by the app's JSON mapping, such as the page answers.
 */
package com.framework

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The one Gson instance the app parses and writes its JSON with. */
object GsonHelper {
    @JvmStatic
    val gson: Gson = GsonBuilder().create()
}

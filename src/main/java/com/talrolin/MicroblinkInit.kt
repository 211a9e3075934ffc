/*
 * Declares a top-level document-scan setup function that receives an Android Context.
 */
package com.talrolin

import android.content.Context

fun initDocumentScan(context: Context) {
}

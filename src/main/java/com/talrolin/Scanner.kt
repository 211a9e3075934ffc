/*
 * Keeps a MainActivity for launching document scans and turns the Intent the scan returns into a
 * call on WebViewManager.
 */
package com.talrolin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.framework.Logger
import com.framework.MainActivity
import com.framework.WebViewManager
import com.talrolin.utils.Constants

fun setDocumentScan(context: Context) {
}

/**
 * Stays null until setDocumentScanActivity runs, and startDocumentScanning does nothing meanwhile.
 */
private var mActivity: MainActivity? = null

// 设置 Document 扫描 Activity
fun setDocumentScanActivity(activity: MainActivity) {
    mActivity = activity
}

// 启动 Document 扫描
fun startDocumentScanning(data: String) {
    mActivity?.startActivityDocumentScanning(data)
}

// Document 扫描结果回调
fun documentScanCheckOnActivityResult(resultCode: Int, data: Intent?): Boolean {
    Logger.d("firebase barcode scanner", "data:" + data)
    if (resultCode == Activity.RESULT_OK && data != null) {
        data.getStringExtra(Constants.BARCODE_LICENCE_RESULT)?.let {
            WebViewManager.personalID(it)
            return true
        }

        data.getStringExtra(Constants.BARCODE_TICKET_RESULT)?.let {
            WebViewManager.ticketData(it)
            return true
        }
    }
    return false
}

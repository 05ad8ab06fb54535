// Stand-in for the Salesforce Marketing Cloud SDK's logger (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves: debug, warning and error lines to logcat, the message built only
// when the line is written.
package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

open class Logger {
    fun d(tag: String, message: () -> String) = d(tag, null, message)

    fun d(tag: String, throwable: Throwable?, message: () -> String) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) Log.d(LOG_TAG, "$tag: ${message()}", throwable)
    }

    fun w(tag: String, message: () -> String) = w(tag, null, message)

    fun w(tag: String, throwable: Throwable?, message: () -> String) {
        Log.w(LOG_TAG, "$tag: ${message()}", throwable)
    }

    fun e(tag: String, message: () -> String) = e(tag, null, message)

    fun e(tag: String, throwable: Throwable?, message: () -> String) {
        Log.e(LOG_TAG, "$tag: ${message()}", throwable)
    }

    private companion object {
        const val LOG_TAG = "SFMCSdk"
    }
}

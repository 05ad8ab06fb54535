package com.pelranex.common.network

import android.util.Log

/**
 * Logs http request and response to logcat
 */
class AndroidHttpLogger: io.ktor.client.plugins.logging.Logger {
    /**
     * Every request and response line goes to logcat at debug level under the single tag "HTTP".
     */
    override fun log(message: String) {
        Log.d("HTTP", message)
    }
}

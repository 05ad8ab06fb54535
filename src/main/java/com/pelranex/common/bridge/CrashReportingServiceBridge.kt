/*
 * Contract for sending log lines, non-fatal errors and string key-value tags to crash reporting.
 */
package com.pelranex.common.bridge

interface CrashReportingServiceBridge {
    fun log(message: String)
    fun logNonFatal(exception: Throwable)
    fun logNonFatal(errorCode: Int, errorMessage: String)
    fun setCustomKey(key: String, value: String)
}

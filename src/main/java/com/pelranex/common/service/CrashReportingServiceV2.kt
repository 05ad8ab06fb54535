/*
 * Contract for crash-report logging, non-fatal errors and user identification.
 */
package com.pelranex.common.service

interface CrashReportingServiceV2 {
    fun log(message: String)
    fun logNonFatal(exception: Throwable)
    fun setUserId(userId: String)
}

/*
 * Adapts CrashReportingServiceBridge calls onto CrashReportingService, passing log and custom-key
 * calls through unchanged.
 */
package com.pelranex.common.services.coreToCommon

import com.dralanor.scratch.core.operation.SCRATCHError
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.service.CrashReportingService

class AndroidCrashReportingBridge(private val crashReportingService: CrashReportingService) : CrashReportingServiceBridge {

    override fun log(message: String) {
        crashReportingService.log(message)
    }

    override fun logNonFatal(errorCode: Int, errorMessage: String) {
        // The error code and message are packed into one SCRATCHError before they reach the
        // service.
        crashReportingService.logNonFatal(SCRATCHError(errorCode, errorMessage))
    }

    override fun logNonFatal(exception: Throwable) {
        // Wrapping hands the service an Exception whatever Throwable subtype arrives, and the
        // original becomes its cause.
        crashReportingService.logNonFatal(Exception(exception))
    }

    override fun setCustomKey(key: String, value: String) {
        crashReportingService.setCustomKey(key, value)
    }
}

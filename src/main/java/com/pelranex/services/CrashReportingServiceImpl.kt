/*
 * Forwards log messages, exceptions recorded as non-fatal, and custom key-value pairs to the
 * Firebase Crashlytics instance, fetched through getInstance on each call.
 */
package com.pelranex.services

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dralanor.scratch.core.operation.SCRATCHOperationError
import com.pelranex.service.CrashReportingService

class CrashReportingServiceImpl: CrashReportingService {
    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun logNonFatal(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun logNonFatal(error: SCRATCHOperationError) {
    }

    override fun setCustomKey(key: String, value: String) {
        // Crashlytics attaches this key-value pair to the reports it sends later.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }


}

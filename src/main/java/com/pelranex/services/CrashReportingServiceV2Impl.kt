/*
 * Passes the user id, log messages and non-fatal throwables to the Firebase Crashlytics instance,
 * fetched on each call; any Throwable is accepted, not only Exception.
 */
package com.pelranex.services

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelranex.common.service.CrashReportingServiceV2

class CrashReportingServiceV2Impl : CrashReportingServiceV2 {

    override fun setUserId(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun logNonFatal(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}

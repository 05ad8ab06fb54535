/*
 * Asks Play Core whether a newer app version is available and turns the task's callbacks into a
 * suspend result. Success gives true only for UPDATE_AVAILABLE; failure and cancellation both give
 * false, so callers get false instead of an error. Each task completes one way, so the
 * continuation is resumed once.
 */
package com.pelranex.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.pelranex.common.appupdate.ApplicationUpdateService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ApplicationUpdateServiceImpl(private val context: Context):
    ApplicationUpdateService {
    override suspend fun isApplicationUpdateAvailable(): Boolean {
       return suspendCoroutine { continuation ->
            val appUpdateManager = AppUpdateManagerFactory.create(context)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    continuation.resume(true)
                } else {
                    continuation.resume(false)
                }

            }

           // These listeners are attached to the same task as the success listener above.
           appUpdateInfoTask.addOnFailureListener {
               continuation.resume(false)
           }

           appUpdateInfoTask.addOnCanceledListener {
               continuation.resume(false)
           }
        }
    }
}

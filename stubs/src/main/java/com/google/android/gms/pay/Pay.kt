// Stand-in for Google Pay's client (com.google.android.gms:play-services-pay), which no registry here
// serves. There is no Google Pay service on this build: every availability check answers
// "unavailable", so the app offers no wallet passes, and a save comes back cancelled.
package com.google.android.gms.pay

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Pay {
    @JvmStatic
    fun getClient(context: Context): PayClient = PayClient()
}

class PayClient internal constructor() {
    /**
     * The status of the Pay API for [requestType] (0 means available): always "not eligible" (2)
     * here, as no Pay service is present.
     */
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> = Tasks.forResult(NOT_ELIGIBLE)

    /**
     * Saving passes needs the Pay service: with none, [activity] gets [requestCode] back at once
     * as cancelled, with the reason under "extra_api_error_message".
     */
    fun savePassesJwt(jwt: String, activity: Activity, requestCode: Int) {
        val result = Intent().putExtra("extra_api_error_message", "Google Pay is not available on this device")
        activity.createPendingResult(requestCode, result, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE).send(activity, Activity.RESULT_CANCELED, null)
    }

    private companion object {
        const val NOT_ELIGIBLE = 2
    }
}

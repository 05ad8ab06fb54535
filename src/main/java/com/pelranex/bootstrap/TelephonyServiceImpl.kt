/*
 * TelephonyService over the system dialer; canCall and call build the same dial intent.
 */
package com.pelranex.bootstrap

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHObservables
import com.pelranex.service.telephony.TelephonyService

/**
 * Phone calls through the system dialer: a number can be called when some activity handles its
 * tel: dial intent.
 */
class TelephonyServiceImpl(private val context: Context) : TelephonyService {

    /**
     * True when the package manager resolves an activity for the intent, checked when canCall is
     * called.
     */
    override fun canCall(phoneNumber: String): SCRATCHObservable<Boolean> =
        SCRATCHObservables.just(dialIntent(phoneNumber).resolveActivity(context.packageManager) != null)

    override fun call(phoneNumber: String) {
        // The new-task flag lets this start from a context that is not an activity; ACTION_DIAL
        // only opens the dialer.
        context.startActivity(dialIntent(phoneNumber).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun dialIntent(phoneNumber: String): Intent =
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
}

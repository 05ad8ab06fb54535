/*
 * Cancellation token that never reports a cancellation request and returns itself when a cancel
 * listener is added.
 */
package com.pelranex.stores

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener

class LocationCancellationToken : CancellationToken() {
    override fun onCanceledRequested(onTokenCanceledListener: OnTokenCanceledListener) = this

    override fun isCancellationRequested() = false
}

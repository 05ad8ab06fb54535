/*
 * Reads the paymentContext extra from source through the Finder and assigns it to the activity. A
 * missing extra throws IllegalStateException, and a value of another type fails the cast.
 */
package com.pelranex.checkout

import com.f2prateek.dart.Dart

// Resolved by Dart through its class name.
object `OnlinePaymentActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(target: Dart.Finder, activity: com.pelranex.checkout.OnlinePaymentActivity, source: Any) {
        val rawPaymentContext = target.getExtra(source, "paymentContext")
            ?: throw IllegalStateException("Required extra with key 'paymentContext' for field 'paymentContext' was not found.")
        activity.paymentContext = rawPaymentContext as com.pelranex.presenter.review.CheckoutContext
    }
}

/*
 * Reads the required "reviewContext" extra from source through the Finder and assigns it to the
 * activity. It throws IllegalStateException when the extra is missing, and the cast fails if the
 * value has another type.
 */
package com.pelranex.checkout

import com.f2prateek.dart.Dart

// Resolved by Dart through its class name.
object `ReviewActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(target: Dart.Finder, activity: com.pelranex.checkout.ReviewActivity, source: Any) {
        val rawreviewContext = target.getExtra(source, "reviewContext")
        if (rawreviewContext == null)
            throw IllegalStateException("Required extra with key 'reviewContext' for field 'reviewContext' was not found. If this extra is optional add '@Nullable' annotation.")
        activity.reviewContext = rawreviewContext as com.pelranex.presenter.review.CheckoutContext
    }
}

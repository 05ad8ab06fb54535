/*
 * Reads the required "order" extra from source through the finder and assigns it to the activity,
 * throwing IllegalStateException when it is absent.
 */
package com.pelranex.checkout

import com.f2prateek.dart.Dart
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData

object `ConfirmationActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: ConfirmationActivity, source: Any) {
    var extra: Any? = finder.getExtra(source, "order")
    if (extra == null) {
        throw IllegalStateException("Required extra with key 'order' for field 'order' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    // A value of another type fails this cast with ClassCastException.
    target.order = extra as OrderConfirmationViewData
  }
}

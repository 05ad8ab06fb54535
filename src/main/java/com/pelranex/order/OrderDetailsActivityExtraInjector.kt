package com.pelranex.order

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.OrderDetailViewData

// Dart finds this class by its name, so the name has to stay as it is.
class `OrderDetailsActivity$$ExtraInjector` {
    companion object {
        @JvmStatic
        fun inject(finder: Dart.Finder, target: OrderDetailsActivity, source: Any?) {
            // A missing extra leaves the field as it was, so the activity keeps its default of
            // null.
            val extraOrderDetailViewData = finder.getExtra(source, "orderDetailViewData")

            // Casts assume the values were stored under these same keys by the intent builder.
            if (extraOrderDetailViewData != null) target.orderDetailViewData = extraOrderDetailViewData as OrderDetailViewData
            val extraOrderInfo = finder.getExtra(source, "orderInfo")
            if (extraOrderInfo != null) target.orderInfo = extraOrderInfo as OrderInfo?
        }
    }
}

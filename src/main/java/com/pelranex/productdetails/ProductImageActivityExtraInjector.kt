/*
 * Copies the image screen's extras into a ProductImageActivity. productViewData is required, and a
 * missing one throws IllegalStateException. transitionName is set only when present and stays null
 * otherwise.
 */
package com.pelranex.productdetails

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.ProductViewData

object `ProductImageActivity$$ExtraInjector` {

  @JvmStatic
  fun inject(finder: Dart.Finder, target: ProductImageActivity, source: Any) {
    var productViewData = (finder.getExtra(source, "productViewData")) as ProductViewData?
    if (productViewData != null) {
      target.productViewData = productViewData
    } else {
      throw IllegalStateException(
          "Required extra with key 'productViewData' for field 'productViewData' was not found. If this extra is optional add '@Nullable' annotation.")
    }

    var transitionName = finder.getExtra(source, "transitionName") as String?
    if (transitionName != null) {
      target.transitionName = transitionName
    }
  }
}

/*
 * Reads the product details extras from a Dart finder source and writes them into the fields of a
 * ProductDetailsActivity. Optional extras are assigned only when present, so an absent one leaves
 * its field at the default. isReplacingKeyword, hideAddToCart and analyticsSectionTypeOrigin are
 * required, and a missing one throws IllegalStateException. Optional fields are written before the
 * required checks, so a failed injection can leave the target partly filled.
 */
package com.pelranex.productdetails

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.service.analytics.SectionType

object `ProductDetailsActivity$$ExtraInjector` {

  @JvmStatic
  fun inject(finder: Dart.Finder, target: ProductDetailsActivity, source: Any) {
    // The nullable cast turns a missing extra into null. An extra stored under this key with
    // another type still throws ClassCastException.
    var productViewData = (finder.getExtra(source, "productViewData")) as ProductViewData?
    if (productViewData != null) {
      target.productViewData = productViewData
    }

    var priceValidityViewData = (finder.getExtra(source, "priceValidityViewData")) as PriceValidityViewData?
    if (priceValidityViewData != null) {
      target.priceValidityViewData = priceValidityViewData
    }

    var productId = (finder.getExtra(source, "productId")) as String?
    if (productId != null) {
      target.productId = productId
    }

    var productUpc = (finder.getExtra(source, "productUpc")) as String?
    if (productUpc != null) {
      target.productUpc = productUpc
    }

    var productName = (finder.getExtra(source, "productName")) as String?
    if (productName != null) {
      target.productName = productName
    }

    var listName = (finder.getExtra(source, "listName")) as String?
    if (listName != null) {
      target.listName = listName
    }

    var searchTerm = (finder.getExtra(source, "searchTerm")) as String?
    if (searchTerm != null) {
      target.searchTerm = searchTerm
    }

    // Required Boolean extras are checked only for presence, so a false value is accepted and
    // stored.
    var isReplacingKeyword = (finder.getExtra(source, "isReplacingKeyword")) as Boolean?
    if (isReplacingKeyword != null) {
      target.isReplacingKeyword = isReplacingKeyword
    } else {
      throw IllegalStateException(
          "Required extra with key 'isReplacingKeyword' for field 'isReplacingKeyword' was not found. If this extra is optional add '@Nullable' annotation.")
    }

    var hideAddToCart = (finder.getExtra(source, "hideAddToCart")) as Boolean?
    if (hideAddToCart != null) {
      target.hideAddToCart = hideAddToCart
    } else {
      throw IllegalStateException(
          "Required extra with key 'hideAddToCart' for field 'hideAddToCart' was not found. If this extra is optional add '@Nullable' annotation.")
    }

    // This extra is required because initialFragment reads this lateinit field on every path that
    // builds a fragment.
    var analyticsSectionTypeOrigin = (finder.getExtra(source, "analyticsSectionTypeOrigin")) as SectionType?
    if (analyticsSectionTypeOrigin != null) {
      target.analyticsSectionTypeOrigin = analyticsSectionTypeOrigin
    } else {
      throw IllegalStateException(
          "Required extra with key 'analyticsSectionTypeOrigin' for field 'analyticsSectionTypeOrigin' was not found. If this extra is optional add '@Nullable' annotation.")
    }

  }
}

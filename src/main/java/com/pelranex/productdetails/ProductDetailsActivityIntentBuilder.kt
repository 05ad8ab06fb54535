/*
 * Builds the Intent that opens ProductDetailsActivity, putting each value into one shared Bundler
 * under the key the extra injector reads back. The steps form a fixed chain:
 * analyticsSectionTypeOrigin, then hideAddToCart, then isReplacingKeyword. Only the AllSet stage
 * after them offers the optional setters and build. As a result, the three required extras are
 * always set before an Intent can be built.
 */
package com.pelranex.productdetails

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.service.analytics.SectionType

class `ProductDetailsActivity$$IntentBuilder`(
    context: Context) {

  private val intent: Intent = Intent(context, ProductDetailsActivity::class.java)

  private val bundler: Bundler = Bundler.create()

  fun analyticsSectionTypeOrigin(param: SectionType?): AfterSettingAnalyticsSectionTypeOrigin {
    bundler.put("analyticsSectionTypeOrigin", param)
    return AfterSettingAnalyticsSectionTypeOrigin()
  }

  /**
   * Inner stages share the outer intent and bundler, so each returned stage writes into the same
   * bundle.
   */
  inner class AfterSettingAnalyticsSectionTypeOrigin {

    fun hideAddToCart(param: Boolean): AfterSettingHideAddToCart {
      bundler.put("hideAddToCart", param)
      return AfterSettingHideAddToCart()
    }
  }

  inner class AfterSettingHideAddToCart {

    fun isReplacingKeyword(param: Boolean): AllSet {
      bundler.put("isReplacingKeyword", param)
      return AllSet()
    }
  }

  /**
   * Optional setters return this, so they can be chained in any order or left out.
   */
  inner class AllSet {

    fun listName(param: String?): AllSet {
      bundler.put("listName", param)
      return this
    }

    fun priceValidityViewData(param: PriceValidityViewData?): AllSet {
      bundler.put("priceValidityViewData", param)
      return this
    }

    fun productId(param: String?): AllSet {
      bundler.put("productId", param)
      return this
    }

    fun productName(param: String?): AllSet {
      bundler.put("productName", param)
      return this
    }

    fun productUpc(param: String?): AllSet {
      bundler.put("productUpc", param)
      return this
    }

    fun productViewData(param: ProductViewData?): AllSet {
      bundler.put("productViewData", param)
      return this
    }

    fun searchTerm(param: String?): AllSet {
      bundler.put("searchTerm", param)
      return this
    }

    /**
     * Copies the collected extras into the intent and returns that same Intent instance on every
     * call.
     */
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}

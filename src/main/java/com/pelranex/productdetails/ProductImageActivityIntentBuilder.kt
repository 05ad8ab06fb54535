/*
 * Builds the Intent for ProductImageActivity through a two-stage chain. productViewData must be
 * given first; it returns the AllSet stage, which holds the optional transitionName and build.
 */
package com.pelranex.productdetails

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.ProductViewData

class `ProductImageActivity$$IntentBuilder`(
    context: Context) {

  private val intent: Intent = Intent(context, ProductImageActivity::class.java)

  private val bundler: Bundler = Bundler.create()

  fun productViewData(param: ProductViewData?): AllSet {
    bundler.put("productViewData", param)
    return AllSet()
  }

  inner class AllSet {

    fun transitionName(param: String?): AllSet {
      bundler.put("transitionName", param)
      return this
    }

    /**
     * Adds the collected extras to the intent and returns that same instance on every call.
     */
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}

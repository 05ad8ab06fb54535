/*
 * Builds the Intent that opens ConfirmationActivity: order() stores the value under the "order"
 * key, which the extra injector reads, and AllSet.build() copies the collected bundle into the
 * intent.
 */
package com.pelranex.checkout

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData

class `ConfirmationActivity$$IntentBuilder`(context: Context) {
  private val intent: Intent
  private val bundler: Bundler

  init {
    this.intent = Intent(context, ConfirmationActivity::class.java)
    this.bundler = Bundler.create()
  }

  fun order(order: OrderConfirmationViewData?): `ConfirmationActivity$$IntentBuilder`.AllSet {
    bundler.put("order", order)
    return AllSet()
  }

  inner class AllSet {
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}

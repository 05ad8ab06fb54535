/*
 * Builds the intent that launches PickAddressActivity, writing extras into one shared Bundler
 * under the same keys the extra injector reads. Each step returns an inner class that exposes only
 * the next setter. The chain therefore runs canOnlySelectAddressOutsideVoilaArea, hideAddressType,
 * shouldShowVoilaDialogAndBanner and toolbarTitle, and then reaches AllSet.
 */
package com.pelranex.checkout

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.AddressViewData

// Builds the intent step by step so every required extra is set before build().
class `PickAddressActivity$$IntentBuilder`(context_: Context) {
  private val bundler = Bundler.create()

  private val intent = Intent(context_, PickAddressActivity::class.java)

  fun canOnlySelectAddressOutsideVoilaArea(canOnlySelectAddressOutsideVoilaArea_: Boolean): AfterSettingCanOnlySelectAddressOutsideVoilaArea {
    bundler.put("canOnlySelectAddressOutsideVoilaArea", canOnlySelectAddressOutsideVoilaArea_)
    return AfterSettingCanOnlySelectAddressOutsideVoilaArea()
  }

  /**
   * The steps are inner classes so that every one writes to the outer builder's bundler and intent
   * rather than to a copy of its own.
   */
  inner class AfterSettingCanOnlySelectAddressOutsideVoilaArea  {
    fun hideAddressType(hideAddressType_: Boolean): AfterSettingHideAddressType {
      bundler.put("hideAddressType", hideAddressType_)
      return AfterSettingHideAddressType()
    }
  }

  inner class AfterSettingHideAddressType  {
    fun shouldShowVoilaDialogAndBanner(shouldShowVoilaDialogAndBanner_: Boolean):
        AfterSettingShouldShowVoilaDialogAndBanner {
      bundler.put("shouldShowVoilaDialogAndBanner", shouldShowVoilaDialogAndBanner_)
      return AfterSettingShouldShowVoilaDialogAndBanner()
    }
  }

  inner class AfterSettingShouldShowVoilaDialogAndBanner  {
    fun toolbarTitle(toolbarTitle_: String): AllSet {
      bundler.put("toolbarTitle", toolbarTitle_)
      return AllSet()
    }
  }

  inner class AllSet  {
    /**
     * This setter is optional and can be called more than once; it returns the same AllSet and
     * puts the value again under the same key.
     */
    fun initialSelectedAddress(initialSelectedAddress_: AddressViewData?): AllSet {
      bundler.put("initialSelectedAddress", initialSelectedAddress_)
      return this
    }

    /**
     * Copies the bundle into the single intent the builder holds, so calling build twice returns
     * the same Intent object.
     */
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}

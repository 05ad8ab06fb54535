/*
 * Copies the launch intent's extras into PickAddressActivity's fields, reading each key through
 * the Dart finder from source. Four extras are required, and each one throws IllegalStateException
 * when it is absent. initialSelectedAddress is optional, and when it is missing the field keeps
 * its default of null.
 */
package com.pelranex.checkout

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.AddressViewData

// Dart finds this class by name and calls the static inject method.
object `PickAddressActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: PickAddressActivity, source: Any) {
    val extra = finder.getExtra(source, "canOnlySelectAddressOutsideVoilaArea")
    if (extra == null) {
      throw IllegalStateException("Required extra with key 'canOnlySelectAddressOutsideVoilaArea' for field 'canOnlySelectAddressOutsideVoilaArea' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    // The unchecked cast throws ClassCastException when the extra is present but is not a Boolean,
    // for example the String "true".
    target.canOnlySelectAddressOutsideVoilaArea = extra as Boolean

    val extra_ = finder.getExtra(source, "initialSelectedAddress")
    if (extra_ != null) {
      target.initialSelectedAddress = extra_ as AddressViewData
    }

    val extra_1 = finder.getExtra(source, "hideAddressType")
    if (extra_1 == null) {
      throw IllegalStateException("Required extra with key 'hideAddressType' for field 'hideAddressType' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.hideAddressType = extra_1 as Boolean

    val extra_2 = finder.getExtra(source, "shouldShowVoilaDialogAndBanner")
    if (extra_2 == null) {
      throw IllegalStateException("Required extra with key 'shouldShowVoilaDialogAndBanner' for field 'shouldShowVoilaDialogAndBanner' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.shouldShowVoilaDialogAndBanner = extra_2 as Boolean

    val extra_3 = finder.getExtra(source, "toolbarTitle")
    if (extra_3 == null) {
      throw IllegalStateException("Required extra with key 'toolbarTitle' for field 'toolbarTitle' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    // These keys must match the ones the intent builder writes; renaming a key on one side only
    // makes the required lookup throw at launch.
    target.toolbarTitle = extra_3 as String
  }
}

/*
 * Picks the store locator's screen delegate by device type: tablets get the side-panel variant and
 * other devices the standard one, and both receive the selection mode and origin module.
 */
package com.pelranex.stores

import com.f2prateek.dart.Dart
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.shared.DeviceUtil

@ItchInjectable
class StoreLocatorActivity : BaseStoreLocatorActivity() {
    override fun createDelegate(baseActivity: BaseActivity): MultiScreenActivityDelegate {
        // This must run before the delegate is built, because Dart.inject fills storeSelectionMode
        // and fromModule from the launching intent's extras.
        Dart.inject(this)
        return if (DeviceUtil.isTablet(baseActivity)) {
            StoreLocatorActivityDelegateTablet(baseActivity, storeSelectionMode, fromModule)
        } else {
            StoreLocatorActivityDelegate(baseActivity, storeSelectionMode, fromModule)
        }
    }
}

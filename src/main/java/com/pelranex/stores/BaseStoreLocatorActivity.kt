/*
 * Base store locator screen that holds its launch options and builds its multi-screen delegate
 * from them.
 */
package com.pelranex.stores

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.multiscreen.BaseMultiScreenActivity
import com.pelranex.multiscreen.MultiScreenActivityDelegate

@ItchInjectable abstract class BaseStoreLocatorActivity : BaseMultiScreenActivity() {

    override fun createDelegate(baseActivity: BaseActivity): MultiScreenActivityDelegate {
        // The arguments are read when this runs, so storeSelectionMode and fromModule must already
        // be set; later changes to the fields do not reach the delegate.
        return StoreLocatorActivityDelegate(baseActivity, storeSelectionMode, fromModule)
    }

    enum class Module {
        ONBOARDING,
        CART,
        CHECKOUT,
        OTHER
    }

    @JvmField var defaultSearch: String? = null
    @JvmField var storeSelectionMode: Boolean = false
    @JvmField var fromModule: Module = Module.OTHER
}

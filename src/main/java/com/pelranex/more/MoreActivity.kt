/*
 * Activity whose fragment container starts on the More fragment as its initial screen.
 */
package com.pelranex.more

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

/**
 * Hosts the More screen on its own, outside the main tabs.
 */
@ItchInjectable
class MoreActivity : BaseFragmentContainerActivity() {
    override fun initialFragment(): MoreFragment = MoreFragment()
}

/*
 * Activity whose fragment container starts on the admin panel fragment as its initial screen.
 */
package com.pelranex.more

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

/**
 * Hosts the admin panel, opened from the debug drawer.
 */
@ItchInjectable
class AdminPanelActivity : BaseFragmentContainerActivity() {
    override fun initialFragment(): AdminPanelFragment = AdminPanelFragment()
}

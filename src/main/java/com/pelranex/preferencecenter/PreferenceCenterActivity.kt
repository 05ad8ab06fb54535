/*
 * Hosts the preference center by giving this container activity a new PreferenceCenterFragment as
 * its first fragment.
 */
package com.pelranex.preferencecenter

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

@ItchInjectable
class PreferenceCenterActivity : BaseFragmentContainerActivity() {
    override fun initialFragment(): PreferenceCenterFragment = PreferenceCenterFragment()
}

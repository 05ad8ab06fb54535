/*
 * Hosts ContactUsFragment as the first fragment shown in a fragment container.
 */
package com.pelranex.contactus

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

@ItchInjectable
class ContactUsActivity : BaseFragmentContainerActivity() {

    override fun initialFragment(): ContactUsFragment {
        return ContactUsFragment()
    }
}

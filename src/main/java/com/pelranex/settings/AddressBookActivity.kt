/*
 * Hosts the address book screen. initialFragment returns a new AddressBookFragment on each call,
 * to be used as the screen's first fragment.
 */
package com.pelranex.settings

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity
import com.pelranex.main.UpdatableActivity

@ItchInjectable
class AddressBookActivity : BaseFragmentContainerActivity(), UpdatableActivity {
    override fun initialFragment(): AddressBookFragment {
        return AddressBookFragment()
    }

}

/*
 * Hosts account deletion in a fragment container activity that starts with a fresh
 * AccountDeletionFragment.
 */
package com.pelranex.accountdeletion

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

@ItchInjectable
class AccountDeletionActivity : BaseFragmentContainerActivity() {

    override fun initialFragment(): AccountDeletionFragment {
        return AccountDeletionFragment();
    }
}

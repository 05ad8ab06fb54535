/*
 * Hosts the profile update screen by giving the base container a new ProfileUpdateFragment as its
 * first fragment.
 */
package com.pelranex.profileupdate

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

@ItchInjectable
class ProfileUpdateActivity : BaseFragmentContainerActivity() {
    override fun initialFragment(): ProfileUpdateFragment = ProfileUpdateFragment()
}

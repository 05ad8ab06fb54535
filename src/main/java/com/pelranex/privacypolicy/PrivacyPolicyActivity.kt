/*
 * Hosts the privacy policy screen by giving this container activity a new PrivacyPolicyFragment
 * first.
 */
package com.pelranex.privacypolicy

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

@ItchInjectable
class PrivacyPolicyActivity : BaseFragmentContainerActivity() {
    override fun initialFragment(): PrivacyPolicyFragment = PrivacyPolicyFragment()
}

/*
 * Fragment container activity whose initial fragment is a new SettingsFragment.
 */
package com.pelranex.settings

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

@ItchInjectable
class SettingsActivity : BaseFragmentContainerActivity() {

	override fun initialFragment(): SettingsFragment = SettingsFragment()
}

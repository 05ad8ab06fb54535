/*
 * Adds a legacy-screen top bar to FragmentDelegate. onCreate builds a TopBarViewModel through a
 * factory that the service locator supplies lazily, and onBecameVisible hands it to the host
 * activity. onCreate must run before onBecameVisible, or reading the lateinit view model throws.
 */
package com.pelranex.common.fragmentdelegate

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.common.main.viewmodel.LegacyScreenTopBarViewModelFactory
import com.pelranex.common.viewmodels.topbar.TopBarViewModel

open class LegacyFragmentDelegate :
    FragmentDelegate() {
    private val legacyScreenTopBarViewModelFactory: LegacyScreenTopBarViewModelFactory by lazy { ServiceLocatorHolder.serviceLocator.legacyScreenTopBarViewModelFactory }

    private lateinit var topBarViewModel: TopBarViewModel

    open fun onCreate(legacyScreen: LegacyScreen) {
        // Passes this delegate as a provider, the fragment's cancellable manager or a fresh one
        // when the fragment is not a BaseFragment, and a callback that resets the fragment.
        topBarViewModel = legacyScreenTopBarViewModelFactory.createTopBarViewModel(legacyScreen, { this }, baseFragment?.cancellableManager ?: CancellableManager(), { baseFragment?.reset() })
    }

    override fun onBecameVisible() {
        super.onBecameVisible()
        // Installed on each visibility change, so the activity's top bar follows whichever legacy
        // screen is showing.
        baseActivity?.setTopBarViewModel(topBarViewModel)
    }
}

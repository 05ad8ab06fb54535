package com.pelranex.main

import androidx.fragment.app.Fragment
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.common.main.MainSection
import com.pelranex.common.viewmodels.topbar.TopBarViewModel
import com.pelranex.shared.SharedElement

/**
 * A class implementing UpdatableActivity is responsible for handling UI updates
 * on behalf of a Fragment or a given ViewModel. It should expose functions that
 * allow for the Fragment to make changes to:
 *
 * - the nav bar + top bar configuration
 * - the fragment backstack/stack depth
 */
interface UpdatableActivity {
    /**
     * Every member defaults to a no-op. Implementers override only what they support, and calls to
     * the others are silently ignored.
     */
    fun setTopBarViewModel(topBarViewModel: TopBarViewModel) = Unit
    fun changeSection(newSection: MainSection, route: SCRATCHRoute?) = Unit
    fun pushFragment(
        fragment: Fragment,
        sharedElement: SharedElement? = null
    ) = Unit
    fun popFragment() = Unit
}

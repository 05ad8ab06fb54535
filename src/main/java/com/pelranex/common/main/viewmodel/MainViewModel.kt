/*
 * Defines the main screen's view model, which exposes the current section and the tab bar
 * sections. It accepts section changes, with an optional route, and an idle signal.
 */
package com.pelranex.common.main.viewmodel

import com.pelranex.common.main.MainSection
import com.pelranex.common.viewmodels.common.BaseViewModel

interface MainViewModel : BaseViewModel {
    val currentSection: CurrentSection
    val tabBarSections: List<MainSection>

    fun onMainSectionChanged(mainSection: MainSection, route: String? = null)

    fun onIdle()

    companion object {
        const val transferToCartKey = "transferToCartKey"
        const val transferToFavoriteShoppingListKey = "transferToFavoriteShoppingListKey"
    }
}

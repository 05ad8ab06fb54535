/*
 * Contract for the home screen: an animatable list of home content, a loyalty greeting, a search
 * box, search term suggestions, and a refresh operation.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.SearchBoxViewModel
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel

interface HomeViewModel : BaseScreenViewModel {

    val content: ListViewModelAnimatableImpl<HomeContent>
    val homeLoyaltyGreeting: HomeLoyaltyGreetingViewModel
    val searchBox: SearchBoxViewModel
    val searchTermSuggestions: SearchTermSuggestionViewModel

    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun refresh()
}

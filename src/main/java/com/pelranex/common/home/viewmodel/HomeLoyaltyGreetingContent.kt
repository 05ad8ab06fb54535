/*
 * Models the home loyalty greeting card state as either Empty, which is never loading, or Data,
 * which holds the card's texts and an optional tap action.
 */
package com.pelranex.common.home.viewmodel

import com.pelranex.common.extensions.emptySpaces
import com.pelranex.common.viewmodels.common.LoadableContent

sealed interface HomeLoyaltyGreetingContent : LoadableContent {
    data object Empty : HomeLoyaltyGreetingContent {
        override val isLoading: Boolean = false
    }

    /**
     * HomeLoyaltyGreetingViewModelImpl builds this with only isLoading set to true while pending,
     * so the emptySpaces defaults with fixed counts of 26, 16, 8 and 6 are the values held during
     * loading.
     */
    data class Data(
        override val isLoading: Boolean,
        val greeting: String = 26.emptySpaces(),
        val firstName: String = 16.emptySpaces(),
        val points: String = 8.emptySpaces(),
        val amount: String = 6.emptySpaces(),
        val actionBlock: (() -> Unit)? = null
    ) : HomeLoyaltyGreetingContent
}

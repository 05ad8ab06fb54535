/*
 * Defines the closed set of content entries a screen can list, each pairing a string identifier
 * with the view model that drives that entry.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * Being sealed, any exhaustive when over HomeContent stops compiling until a newly added case is
 * handled.
 */
sealed interface HomeContent : VMDIdentifiableContent {
    data class Carousel(override val identifier: String, val viewModel: HomeCarouselViewModel) : HomeContent
    data class QuickLinks(override val identifier: String, val viewModel: HomeQuickLinksViewModel) : HomeContent
    data class Recipes(override val identifier: String, val viewModel: HomeRecipesViewModel) : HomeContent
    data class Loyalty(override val identifier: String, val viewModel: HomeLoyaltyViewModel) : HomeContent
    data class ShoppingLists(override val identifier: String, val viewModel: HomeShoppingListsViewModel) : HomeContent
    data class HomeAlert(override val identifier: String, val viewModel: Alert) : HomeContent
}

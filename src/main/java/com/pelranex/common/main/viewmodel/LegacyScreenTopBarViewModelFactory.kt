/*
 * Builds a top bar view model for each kind of legacy screen. It first maps the screen to top bar
 * data from TopBarUseCase, then wraps that data in TopBarViewModelImpl with the caller's
 * navigation provider, cancellable manager and title tap callback. Fixed-title screens get a
 * localized string in upper case, while product details shows the product name unchanged. The
 * factory keeps no per-call state, so every call returns a new view model.
 */
package com.pelranex.common.main.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import com.pelranex.common.viewmodels.topbar.TopBarViewModel
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl
import org.koin.core.annotation.Single

/**
 * Koin keeps one shared instance, which holds only the injected use case and translator.
 */
@Single
class LegacyScreenTopBarViewModelFactory(
    private val topBarUseCase: TopBarUseCase,
    private val i18N: I18N
) {
    fun createTopBarViewModel(
        screen: LegacyScreen,
        navigationDelegateProvider: () -> BaseNavigationDelegate,
        cancellableManager: CancellableManager,
        onTitleTapped: () -> Unit
    ): TopBarViewModel {
        // Because the when is used as a value, it must cover every LegacyScreen case, so a new
        // screen type will not compile until it gets a branch here.
        val data = when (screen) {
            // The four fixed-title screens pass only a title, so getTopBar's default context
            // applies to them.
            LegacyScreen.TabLists -> {
                topBarUseCase.getTopBar(
                    i18N[KWordTranslation.TAB_BAR_ITEM_LISTS].uppercase()
                )
            }
            LegacyScreen.AllFlyers -> {
                topBarUseCase.getTopBar(
                    i18N[KWordTranslation.ALL_FLYERS_TITLE].uppercase()
                )
            }
            LegacyScreen.MealPlannerRecipeList -> {
                topBarUseCase.getTopBar(
                    i18N[KWordTranslation.MEAL_PLANNER_RECIPE_LIST_TITLE].uppercase()
                )
            }
            LegacyScreen.RecipeList -> {
                topBarUseCase.getTopBar(
                    i18N[KWordTranslation.RECIPES_TITLE].uppercase()
                )
            }
            is LegacyScreen.ProductDetails -> {
                // The product name is used as given, not translated or upper-cased. The context is
                // MORE when the screen was opened from the meal planner and PRODUCTS otherwise.
                topBarUseCase.getTopBar(
                    title = screen.productName,
                    context = if (screen.isFromMealPlanner) {
                        TopBarContext.MORE
                    } else {
                        TopBarContext.PRODUCTS
                    }
                )
            }
            LegacyScreen.Undefined -> {
                // Title and context both come from getTopBar's defaults.
                topBarUseCase.getTopBar()
            }
            // Unlike the other fixed-title screens, the address book also sets the MORE context.
            LegacyScreen.AddressBook -> {
                topBarUseCase.getTopBar(
                    title = i18N[KWordTranslation.PROFILE_NAVIGATION_ADDRESS_BOOK].uppercase(),
                    context = TopBarContext.MORE
                )
            }
        }

        // The share tap is a no-op here; only title taps reach the caller.
        return TopBarViewModelImpl(
            topBarViewData = data,
            navigationDelegateProvider = navigationDelegateProvider,
            onShareTapped = { },
            onTitleTapped = onTitleTapped,
            cancellableManager = cancellableManager
        )
    }
}

/*
 * Builds the home screen's recipe section: a title, a subtitle, a "view all" header button and a
 * list of recipe cards derived from a stream of loading states. The base class starts with an
 * empty list, and the init block then binds a stream where each emitted DataState is turned into
 * card content by the inner mapper. The navigation delegate is read through its provider only when
 * a button or card is tapped, so a null delegate skips navigation but the analytics event is still
 * tracked. Placeholder cards come from buildLoadingList while data is pending.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.analytics.Screen
import com.pelranex.common.analytics.trackViewRecipe
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.home.HomeNavigationDelegate
import com.pelranex.common.home.usecase.HomeRecipesViewData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.recipes.viewmodel.RecipeHeaderViewModelImpl
import com.pelranex.common.recipes.viewmodel.RecipeTapSource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.reactivestreams.Publisher

class HomeRecipesViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager,
    navigationDelegateProvider: () -> HomeNavigationDelegate?,
    data: Publisher<DataState<HomeRecipesViewData, Throwable>>,
    analyticsUseCase: AnalyticsUseCase
) : BaseHomeRecipesViewModelImpl(emptyList(), cancellableManager) {

    /**
     * The title is uppercased and the subtitle uses the short translation, so the same keys can be
     * reused elsewhere with different casing.
     */
    override val title: VMDTextViewModelImpl = text(i18N.get(KWordTranslation.WEEK_RECIPES_TITLE).uppercase())
    override val subTitle: VMDTextViewModelImpl = text(i18N.get(KWordTranslation.WEEK_RECIPES_SUBTITLE_SHORT))
    override val headerButton: VMDButtonViewModelImpl<VMDTextContent> = buttonWithText(
        i18N.get(KWordTranslation.HOME_SCREENS_RECIPES_VIEW_ALL_BUTTON).lowercase()
    ) {
        // Tracking runs before navigation, so the event is recorded even when the provider returns
        // no delegate.
        analyticsUseCase.track("view_all_button", "home_recipes")
        navigationDelegateProvider()?.navigateToRecipeList()
    }

    /**
     * Declared as an inner class so it can call the outer buildLoadingList and read i18N. It
     * implements the function type directly, so an instance can be passed straight to map.
     */
    private inner class RecipePageMapper(
        private val cancellableManager: CancellableManager,
        private val analyticsUseCase: AnalyticsUseCase,
        private val navigationDelegateProvider: () -> HomeNavigationDelegate?
    ) : (DataState<HomeRecipesViewData, Throwable>) -> List<HomeRecipeItemContent> {
        override fun invoke(state: DataState<HomeRecipesViewData, Throwable>): List<HomeRecipeItemContent> {
            // Pending shows placeholder cards, Error shows no cards at all, and Data maps one card
            // per recipe in the order given.
            return when (state) {
                is DataState.Pending -> buildLoadingList()
                is DataState.Error -> emptyList()
                is DataState.Data -> state.value.recipes.map {
                    // Each card's action captures its own recipe through it, so tapping the second
                    // card tracks and opens the second recipe. A null recipeUrl becomes an empty
                    // sharingUrl rather than failing.
                    HomeRecipeItemContent(
                        isLoading = false,
                        actionBlock = {
                            analyticsUseCase.trackViewRecipe(it.title, Screen.Home)
                            navigationDelegateProvider()?.navigateToRecipeDetails(
                                RouteBuilder.recipeDetails(
                                    recipeId = it.recipeId,
                                    sharingUrl = it.recipeUrl.orEmpty(),
                                    tapSource = RecipeTapSource.HomePage
                                )
                            )
                        },
                        image = it.image,
                        information = RecipeHeaderViewModelImpl(
                            i18N,
                            cancellableManager,
                            title = it.title,
                            preparationTime = it.preparationTime,
                            cookingTime = it.cookingTime,
                            portions = it.portionCount,
                        )
                    )
                }
            }
        }
    }

    init {
        // Property initializers above run first in declaration order, so the header parts exist
        // before the card stream is bound.
        bindPages(data.map(RecipePageMapper(cancellableManager, analyticsUseCase, navigationDelegateProvider)))
    }

    // Placeholder items shown while the recipes are loading
    private fun buildLoadingList(): List<HomeRecipeItemContent> {
        // Exactly two placeholder cards are built. Each has a no-op action and no image, and its
        // title is 50 spaces so the header has text width while loading.
        return (0 until 2).map {
            HomeRecipeItemContent(
                isLoading = true,
                actionBlock = {},
                image = VMDImageDescriptor.Local(VMDImageResource.none),
                information = RecipeHeaderViewModelImpl(
                    i18N,
                    cancellableManager,
                    title = " ".repeat(50)
                )
            )
        }
    }
}

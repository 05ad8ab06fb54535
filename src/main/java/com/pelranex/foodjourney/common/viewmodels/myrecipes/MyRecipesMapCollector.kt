/*
 * Turns each combined upstream value into one MyRecipesRecipeList and emits it to the wrapped
 * collector. The five values it reads are the my-recipes state (flyer plus recipes), the favorites
 * state, whether the calendar is active, the flyer type and the selected tab. For the chosen tab
 * it builds a week selector, an optional favorite reminder and the list content. Every factory,
 * translator and action comes from the view model, so this collector keeps no state of its own.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.pilot.components.PilotRichText
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.Quintuple
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.viewmodels.RecipeListItemContent
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.toListItem

import kotlinx.coroutines.flow.FlowCollector

/**
 * T is unchecked at compile time; the real shape is enforced only by the cast in emit.
 */
class MyRecipesMapCollector<T>(private val collector: FlowCollector<MyRecipesRecipeList>, private val viewModel: MyRecipesViewModelImpl) : FlowCollector<T> {
    /**
     * Runs once per upstream value and suspends until the downstream collector has taken the
     * resulting list.
     */
    override suspend fun emit(value: T) {
        // The unchecked cast requires the upstream to combine exactly these five values in this
        // order, or the destructuring throws.
        val (myRecipesState, favoritesState, isCalendarActive, flyerType, selectedSegment) = value as Quintuple<DataState<Pair<FlyerViewData, List<RecipeListViewData>>, Throwable>, DataState<List<RecipeListViewData>, Throwable>, Boolean, FlyerViewData.Type, MyRecipesSegmentedControl.Tab>
        // The value called recipes here is the week selector that MyRecipesRecipeList receives,
        // not the recipe list.
        val recipes = when (selectedSegment) {
            // On this tab the selector comes from makeWeekSelection with the loaded flyer, so it
            // always matches the week whose recipes are shown.
            MyRecipesSegmentedControl.Tab.MY_RECIPES -> {
                // The week selector is built only when the state has data; a value carried by an
                // error or pending state yields no selector.
                myRecipesState.value()
                    ?.let { (flyer) ->
                        if (myRecipesState.hasData()) {
                            flyer
                        } else {
                            null
                        }
                    }
                    ?.let { flyer -> viewModel.makeWeekSelection(flyer) }
            }
            // Favorites are not tied to a week, so that tab never shows a week selector.
            MyRecipesSegmentedControl.Tab.MY_FAVORITES -> null
        }

        // The reminder is shown only while viewing a past week's menu on the My Recipes tab with
        // the calendar active and data loaded.
        val favoriteReminder = viewModel.makeFavoriteRecipeReminder()
            .takeIf { myRecipesState.hasData() && isCalendarActive && flyerType == FlyerViewData.Type.PAST && selectedSegment == MyRecipesSegmentedControl.Tab.MY_RECIPES }

        // Content is one of four kinds per tab: recipe items, an empty state, an error, or a
        // loading placeholder.
        val content = when (selectedSegment) {
            MyRecipesSegmentedControl.Tab.MY_RECIPES -> {
                // A state with a value yields items or the empty state, whatever its kind. With no
                // value, an Error yields makeErrorContent, and any other state yields a Loading
                // placeholder of nine keys, "0" through "8".
                myRecipesState.value()
                    ?.let { (flyer, recipes) ->
                        if (recipes.isNotEmpty()) {
                            // Each item's action both shows a banner and updates the menu or
                            // favorites for the flyer the list was loaded with.
                            RecipeListItemContent.Data(recipes.map { recipe -> recipe.toListItem(
                                    i18N = viewModel.i18N,
                                    recipePage = RecipePage.MY_MENUS,
                                    navigationManager = viewModel.navigationManager,
                                    formatter = viewModel.formatter,
                                    flyer = flyer,
                                    onActionTapped = { newState, type ->
                                        viewModel.showBanner(type, newState)
                                        when (type) {
                                            // Menu taps add the recipe to the menu of the flyer
                                            // these items were built with, not to a week selected
                                            // later.
                                            RecipeListViewData.ButtonType.MENU -> {
                                                viewModel.addRecipeToMenu(recipe, flyer)
                                            }
                                            // Favorite taps call addRecipeToFavorites; any other
                                            // button type only shows the banner.
                                            RecipeListViewData.ButtonType.FAVORITE -> {
                                                viewModel.addRecipeToFavorites(recipe)
                                            }
                                            else -> Unit
                                        }
                                    }
                                )
                            })
                        } else {
                            // The empty title depends on whether the loaded flyer is past, current
                            // or next week, not on the requested type.
                            val title = when (flyer.type) {
                                // For example, if the next week was requested but the loader fell
                                // back to the current flyer, the plain current-week title is
                                // shown.
                                FlyerViewData.Type.PAST -> KWordTranslation.EMPTY_MY_RECIPE_LIST_TITLE_PAST_WEEK
                                FlyerViewData.Type.CURRENT -> KWordTranslation.EMPTY_MY_RECIPE_LIST_TITLE
                                FlyerViewData.Type.NEXT -> KWordTranslation.EMPTY_MY_RECIPE_LIST_TITLE_NEXT_WEEK
                            }
                            // Only a past week gets a description; other weeks show the title
                            // alone.
                            val richTextDescription = flyer.takeIf { flyer.type == FlyerViewData.Type.PAST }
                                ?.let {
                                    // The past-week description is a single translated text
                                    // segment.
                                    PilotRichText.Builder().apply {
                                        appendText {
                                            append(viewModel.i18N.get(KWordTranslation.EMPTY_MY_RECIPE_LIST_DESCRIPTION_PAST_WEEK))
                                        }
                                    }.toRichText()
                                }
                            // The empty-state button pops the navigation stack to leave this
                            // screen.
                            viewModel.makeEmptyContent(
                                title = title,
                                richTextDescription = richTextDescription,
                                buttonTitle = KWordTranslation.EMPTY_RECIPE_BUTTON,
                                onButtonTapped = { viewModel.navigationManager.pop() }
                            )
                        }
                    }
                    ?: if (myRecipesState is DataState.Error) viewModel.makeErrorContent(flyer = myRecipesState.value()?.first) else RecipeListItemContent.Loading((0..8).map { it.toString() })
            }
            // Favorites carry no flyer of their own, so items and error content use the flyer held
            // by the use case's selected-flyer flow at the moment the content is built.
            MyRecipesSegmentedControl.Tab.MY_FAVORITES -> {
                favoritesState.value()
                    ?.let { recipes ->
                        if (recipes.isNotEmpty()) {
                            // Every favorites action, whatever its button type, shows the banner
                            // and then calls addRecipeToFavorites.
                            RecipeListItemContent.Data(recipes.map { recipe -> recipe.toListItem(
                                i18N = viewModel.i18N,
                                recipePage = RecipePage.MY_FAVORITES,
                                navigationManager = viewModel.navigationManager,
                                formatter = viewModel.formatter,
                                flyer = viewModel.flyersUseCase.selectedFlyer(viewModel.viewModelScope).value,
                                onActionTapped = { newState, type ->
                                    viewModel.showBanner(type, newState)
                                    viewModel.addRecipeToFavorites(recipe)
                                }
                            ) })
                        } else {
                            // An empty favorites list gets a fixed title and button label and a
                            // three-segment description.
                            viewModel.makeEmptyContent(
                                title = KWordTranslation.EMPTY_FAVORITE_RECIPE_LIST_TITLE,
                                richTextDescription = PilotRichText.Builder().apply {
                                    // Each appendText adds one segment, in order: first phrase,
                                    // space, second phrase.
                                    appendText {
                                        append(viewModel.i18N.get(KWordTranslation.EMPTY_FAVORITE_RECIPE_LIST_DESCRIPTION_PHRASE_1_PART_1))
                                    }
                                    appendText {
                                        // Explicit space between the two translated phrases so
                                        // they do not run together.
                                        append(" ")
                                    }
                                    appendText {
                                        append(viewModel.i18N.get(KWordTranslation.EMPTY_FAVORITE_RECIPE_LIST_DESCRIPTION_PHRASE_2))
                                    }
                                }.toRichText(),
                                buttonTitle = KWordTranslation.EMPTY_FAVORITES_BUTTON,
                                onButtonTapped = {
                                    viewModel.navigationManager.pop()
                                }
                            )
                        }
                    }
                    ?: if (favoritesState is DataState.Error) viewModel.makeErrorContent(flyer = viewModel.flyersUseCase.selectedFlyer(viewModel.viewModelScope).value) else RecipeListItemContent.Loading((0..8).map { it.toString() })
            }
        }

        // A null selector or reminder is passed on as is; this collector never substitutes a
        // default.
        val recipeList = MyRecipesRecipeList(
            recipes = recipes,
            favoriteReminder = favoriteReminder,
            content = content
        )

        // Exactly one list model is emitted for every combined upstream value.
        collector.emit(recipeList)
    }
}

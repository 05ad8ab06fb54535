/*
 * Builds the state for the full recipe list screen: a header with week selection and preferences,
 * a widget with menu and favorite counts, and the recipe list in loading, data, empty or error
 * form. Both exposed flows combine the flyers of the RECIPES type with the selected flyer type,
 * pick one flyer, and use flatMapLatest to switch to use-case flows for it, so a new flyer list or
 * selection cancels the previous inner subscription. Two private state flows, a saving flag and an
 * applied preference count, are written by onAppear and the preference dismissal callback and read
 * inside recipeContent. Button and item actions launch use-case calls in viewModelScope.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRichText
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.extensions.eagerlyStateIn
import com.pelranex.foodjourney.common.extensions.lazilyStateIn
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.localization.KWordTranslation.*
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import com.pelranex.foodjourney.common.models.RecipePreferences
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource.*
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.usecase.currentFlyer
import com.pelranex.foodjourney.common.usecase.displayText
import com.pelranex.foodjourney.common.usecase.flyerForType
import com.pelranex.foodjourney.common.viewmodels.MyRecipesWidget
import com.pelranex.foodjourney.common.viewmodels.RecipeListItemContent
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData.ButtonState
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.components.BackNavigationContent
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent
import com.pelranex.foodjourney.common.viewmodels.custom.ButtonWithDecoration
import com.pelranex.foodjourney.common.viewmodels.custom.EmptyContent
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import com.pelranex.foodjourney.common.models.hasPreferenceSelected
import com.pelranex.foodjourney.common.viewmodels.toListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

/**
 * Koin builds a new instance per request; only navigationManager is passed by the caller as an
 * injected parameter, the rest come from the container.
 */
@Factory
class RecipeListViewModelImpl(
    private val recipeListUseCase: RecipeListUseCase,
    private val preferenceUseCase: PreferenceUseCase,
    private val flyersUseCase: FlyersUseCase,
    formatter: Formatter,
    private val i18N: I18N,
    hostDataSource: HostDataSource,
    @InjectedParam private val navigationManager: NavigationManager
) : RecipeListViewModel(i18N) {
    /**
     * True only while onPreferencesDismissed is saving preferences; while true, recipeContent
     * shows loading placeholders instead of recipes.
     */
    private val savePreferenceIsLoading = MutableStateFlow(false)
    /**
     * Number of selected dietary preferences plus one if a cooking time is set, e.g. two diets and
     * a time limit give 3; recipeContent shows it as the badge only when above zero.
     */
    private val savedPreferenceCount = MutableStateFlow(0)

    /**
     * Fallback widget with both counters at "0", used as the starting value of myRecipesWidget and
     * whenever no flyer can be chosen.
     */
    private val defaultRecipeWidget = MyRecipesWidget(
        title = i18N[MY_RECIPES],
        calendarIcon = PilotLocalImageContent(CALENDAR_ICON),
        calendarValue = "0",
        favoriteIcon = PilotLocalImageContent(FAVORITE_ICON),
        favoriteValue = "0"
    ) {
        navigationManager.push(NavigationRoute.MyRecipes)
    }

    /**
     * Starting value of recipeContent: the header widgets are built with no week text and no
     * preference count, and the list holds placeholders.
     */
    private val defaultContent =
        RecipeListContent(
            weekSelectionWidget = WeekSelectionWidget(
                title = "Current week",
                weekSelection = "",
                dropdownIcon = PilotLocalImageContent(ARROW_DROPDOWN)
            ) {
                navigationManager.push(
                    NavigationRoute.WeeklyMenuSelector(RecipePage.FULL_LIST)
                )
            },
            preferencesWidget = PreferencesWidget(
                icon = PilotLocalImageContent(PREFERENCES_ICON),
                dropdownIcon = PilotLocalImageContent(ARROW_DROPDOWN),
                preferenceSelectedCount = null,
            ) {
                navigationManager.push(NavigationRoute.Preference(::onPreferencesDismissed))
            },
            // Placeholder items shown while the recipes are loading
            recipeList = RecipeListItemContent.Loading((0..8).map { it.toString() })
        )

    /**
     * The label is the FJ_BACK translation with the host brand name passed as its "app" argument;
     * tapping pops the navigation stack.
     */
    override val backButton = PilotButton(
        content = MutableStateFlow(
            BackNavigationContent(
                icon = PilotLocalImageContent(BACK_ICON),
                text = i18N.t(
                    KWordTranslation.FJ_BACK,
                    "app" to hostDataSource.brandName
                )
            )
        ),
        action = navigationManager::pop
    )
    override val tadaLogo = TadaLogoComponent(isWhite = false)

    /**
     * Counts come from the menu of the chosen flyer and from the favorites; a missing value counts
     * as 0, so a menu state with no value yet shows "0".
     */
    override val myRecipesWidget = flyersUseCase.flyers(FlyerRecipesType.RECIPES).combine(
        flyersUseCase.selectedFlyerType(),
        ::Pair
    ).flatMapLatest { (flyersState, selectedType) ->
        val selectedFlyer = if (flyersState.value() != null) {
            // flyerForType can find no flyer for the selected type, in which case the list's
            // current flyer is used instead.
            flyersState.value()!!.flyerForType(
                type = selectedType,
                fromPage = RecipePage.FULL_LIST
            ) ?: flyersState.value()!!.currentFlyer()
        } else {
            // No flyer value yet (for example while still loading) leads to the default widget.
            null
        }

        if (selectedFlyer == null) {
            flowOf(defaultRecipeWidget)
        } else {
            // Re-emits on every change of either the menu or the favorites, rebuilding the widget
            // with fresh counts.
            combine(
                recipeListUseCase.getMyMenu(selectedFlyer),
                recipeListUseCase.getFavorites()
            ) { menuState, favoriteState ->
                MyRecipesWidget(
                    title = i18N[MY_RECIPES],
                    calendarIcon = PilotLocalImageContent(CALENDAR_ICON),
                    calendarValue = (menuState.value()?.size ?: 0).toString(),
                    favoriteIcon = PilotLocalImageContent(FAVORITE_ICON),
                    favoriteValue = (favoriteState.value()?.size ?: 0).toString()
                ) {
                    navigationManager.push(NavigationRoute.MyRecipes)
                }
            }
        }
    }.lazilyStateIn(viewModelScope, defaultRecipeWidget)

    /**
     * Same flyer choice as myRecipesWidget, then one of three paths: placeholders while the flyers
     * first load, an error when no flyer can be chosen, or the recipe list of that flyer.
     */
    override val recipeContent = flyersUseCase.flyers(FlyerRecipesType.RECIPES).combine(
        flyersUseCase.selectedFlyerType(),
        ::Pair
    ).flatMapLatest { (flyersState, selectedType) ->
        val selectedFlyer = if (flyersState.value() != null) {
            flyersState.value()!!.flyerForType(
                type = selectedType,
                fromPage = RecipePage.FULL_LIST
            ) ?: flyersState.value()!!.currentFlyer()
        } else {
            null
        }

        // Only a pending load with no earlier value shows placeholders; a pending refresh that
        // still holds a value goes on with that value.
        if (flyersState.isPending() && flyersState.value() == null) {
            flowOf(
                RecipeListContent(
                    null,
                    null,
                    RecipeListItemContent.Loading(
                        (0..8).map { it.toString() }
                    )
                )
            )
        } else if (selectedFlyer == null) {
            // With a null flyer, errorContent's retry reloads the flyers and then a list for a
            // flyer built for the current day.
            flowOf(
                RecipeListContent(
                    null,
                    null,
                    errorContent(selectedFlyer)
                )
            )
        } else {
            // Re-emits whenever the list, either preference, the saving flag or the applied count
            // changes, so saving preferences or a new count redraws the whole content.
            combine(
                recipeListUseCase.getRecipeList(with(FlyerViewData) { selectedFlyer.asFlyer() }),
                preferenceUseCase.dietaryPreferences,
                preferenceUseCase.cookingTimePreference,
                savePreferenceIsLoading,
                savedPreferenceCount
            ) { recipeList, preferences, cookingTimePreference, savePreferencesIsLoading, savedPreferenceCount ->
                val currentWeekFlyer = flyersState.value()?.let { it.currentFlyer() }
                // Both header widgets are dropped (null) while the list has no data, so they
                // appear only once recipes have loaded.
                RecipeListContent(
                    weekSelectionWidget = WeekSelectionWidget(
                        title = selectedFlyer.type.displayText(i18N),
                        weekSelection = formatter.formatDateRange(selectedFlyer.startDate, selectedFlyer.endDate),
                        dropdownIcon = PilotLocalImageContent(ARROW_DROPDOWN)
                    ) {
                        navigationManager.push(
                            NavigationRoute.WeeklyMenuSelector(RecipePage.FULL_LIST)
                        )
                    }.takeIf { recipeList.hasData() },
                    preferencesWidget = PreferencesWidget(
                        icon = PilotLocalImageContent(PREFERENCES_ICON),
                        preferenceSelectedCount = savedPreferenceCount.takeIf { it > 0 }?.toString()
                    ) {
                        navigationManager.push(NavigationRoute.Preference(::onPreferencesDismissed))
                    }.takeIf { recipeList.hasData() },
                    recipeList = when {
                        // Without data, or while preferences are being saved, an error state wins
                        // over placeholders; a save in progress therefore hides loaded recipes
                        // behind placeholders.
                        !recipeList.hasData() || savePreferencesIsLoading -> when {
                            recipeList.isError() -> errorContent(selectedFlyer)
                            else -> RecipeListItemContent.Loading(
                                (0..8).map { it.toString() }
                            )
                        }
                        else -> {
                            // A list state with no value falls through to the empty content below.
                            recipeList.value()?.let { items ->
                                (cookingTimePreference?.run {
                                    // cookingTimePreference acts as a range over total minutes: a
                                    // recipe with 10 prep, 20 cook and 0 baking is kept only if it
                                    // contains 30. No cooking time keeps every item.
                                    items.filter { recipe ->
                                        contains(recipe.prepTime + recipe.cookTime + recipe.bakingTime)
                                    }
                                } ?: items).let { filteredItems ->
                                    if (filteredItems.isNotEmpty()) RecipeListItemContent.Data(
                                        filteredItems.map { recipeListItem ->
                                            recipeListItem.toListItem(
                                                i18N = i18N,
                                                fromPage= RecipePage.FULL_LIST,
                                                navigationManager = navigationManager,
                                                formatter = formatter,
                                                flyerViewData = selectedFlyer
                                            ) { widgetMode, title ->
                                                showBanner(title, widgetMode)
                                                // Runs after the banner is shown, for the item whose
                                                // button was tapped, against the flyer currently on
                                                // screen.
                                                addRecipeToMenu(recipeListItem, selectedFlyer)
                                            }
                                        }
                                    ) else emptyContent(
                                        isFiltered = preferences.value().hasPreferenceSelected() || cookingTimePreference != null,
                                        currentWeekFlyer = currentWeekFlyer
                                    )
                                }
                            } ?: emptyContent(
                                isFiltered = preferences.value().hasPreferenceSelected(),
                                currentWeekFlyer = currentWeekFlyer
                            )
                        }
                    }
                )
            }
        }
    }.lazilyStateIn(viewModelScope, defaultContent)

    /**
     * Chooses the use-case call from the recipe's current menu button state; any other state does
     * nothing.
     */
    private fun addRecipeToMenu(
        recipe: RecipeListViewData,
        currentFlyer: FlyerViewData
    ) {
        // Errors thrown by the use case go to coroutineExceptionHandler rather than escaping
        // viewModelScope.
        viewModelScope.launch(coroutineExceptionHandler) {
            when (recipe.menuState) {
                ButtonState.ADD -> {
                    recipeListUseCase.removeFromMenu(recipe, currentFlyer)
                }
                ButtonState.REMOVE -> {
                    recipeListUseCase.addToMenu(recipe, currentFlyer)
                }
                else -> {}
            }
        }
    }

    /**
     * Chooses wording by whether filters are applied; the filtered version has no button, the
     * other offers one only when a current week flyer exists.
     */
    private fun emptyContent(
        isFiltered: Boolean = false,
        currentWeekFlyer: FlyerViewData?
    ): RecipeListItemContent.Empty =
        RecipeListItemContent.Empty(
            content = EmptyContent(
                title = when {
                    // Both title variants are uppercased after translation.
                    isFiltered -> i18N[EMPTY_FILTERED_RECIPE_LIST_TITLE]
                    else -> i18N[EMPTY_RECIPE_LIST_TITLE]
                }.uppercase(),
                description = when {
                    isFiltered -> i18N[EMPTY_FILTERED_RECIPE_LIST_DESCRIPTION]
                    else -> i18N[EMPTY_RECIPE_LIST_DESCRIPTION]
                }.let { description ->
                    PilotRichText.Builder().apply {
                        // The translated description becomes a single plain text run in rich text.
                        appendText { append(description) }
                    }.toRichText()
                },
                image = PilotLocalImageContent(EMPTY_RECIPE_LIST_IMAGE),
                actionButton = when {
                    isFiltered -> null
                    else -> currentWeekFlyer?.let { flyer ->
                        ButtonWithDecoration(
                            button = PilotButton(
                                content = MutableStateFlow(i18N[EMPTY_RECIPE_BUTTON]),
                                action = {
                                    viewModelScope.launch {
                                        // Selecting the current week flyer changes the selected
                                        // flyer, which feeds the flyer choice at the top of
                                        // recipeContent.
                                        flyersUseCase.changeSelectedFlyer(flyer)
                                    }
                                }
                            ),
                            decoration = PilotLocalImageContent(EMPTY_BUTTON_DECORATION)
                        )
                    }
                }
            )
        )

    /**
     * Builds the error state with a retry button; the button's work depends on whether a flyer was
     * known when the error was built.
     */
    private fun errorContent(currentFlyer: FlyerViewData?) =
        RecipeListItemContent.Error(
            content = EmptyContent(
                title = i18N[ERROR_TITLE].uppercase(),
                description = PilotRichText.Builder().apply {
                    appendText { append(i18N[ERROR_RECIPE_LIST_DESCRIPTION]) }
                }.toRichText(),
                image = PilotLocalImageContent(EMPTY_RECIPE_LIST_IMAGE),
                actionButton = ButtonWithDecoration(
                    button = PilotButton(
                        MutableStateFlow(i18N[TRY_AGAIN]).eagerlyStateIn(viewModelScope, ""),
                        action = {
                            viewModelScope.launch {
                                // A known flyer is retried on its own by refreshing its recipe
                                // list.
                                currentFlyer?.let {
                                    recipeListUseCase.refreshRecipeList(currentFlyer)
                                } ?: run {
                                    // Without a flyer, the RECIPES flyers are refreshed first,
                                    // then the list is requested for the flyer returned by
                                    // createCurrentDayDummyFlyer.
                                    flyersUseCase.refreshFlyers(FlyerRecipesType.RECIPES)
                                    recipeListUseCase.refreshRecipeList(
                                        flyerViewData = FlyerViewData.createCurrentDayDummyFlyer()
                                    )
                                }
                            }
                        }
                    ),
                    decoration = PilotLocalImageContent(EMPTY_BUTTON_DECORATION)
                )
            )
        )

    /**
     * Favorites refresh at once; the menu refresh and preference count run in the given scope, so
     * they stop if that scope is cancelled. The screen view event is sent without waiting for
     * them.
     */
    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        recipeListUseCase.refreshFavorites()
        coroutineScope.launch {
            // Suspends until the MEAL_PLAN current flyer flow yields a value that passes
            // filterValue, then refreshes the menu for that flyer.
            flyersUseCase.currentFlyer(
                coroutineScope = coroutineScope,
                recipesType = FlyerRecipesType.MEAL_PLAN
            ).filterValue().first().let {
                recipeListUseCase.refreshMenu(it)
            }

            // Counts dietary preferences whose isSelected is true; no value yet gives 0.
            val numberOfAppliedPreference =
                preferenceUseCase.dietaryPreferences.first().value()?.count { it.isSelected.value } ?: 0

            // Adds one when a cooking time preference is set, matching the count built in
            // onPreferencesDismissed.
            val hasCookingTime =
                if (preferenceUseCase.cookingTimePreference.first() != null) 1
                else 0

            // Sets the badge count on each appearance from the stored preferences.
            savedPreferenceCount.value = numberOfAppliedPreference + hasCookingTime
        }
        FJAnalyticsService.trackEvent(FJAnalytics.screenView("tada_home"))
    }

    /**
     * Called by the preference screen with the chosen preferences; updates the badge and saves
     * them while the list shows placeholders.
     */
    private fun onPreferencesDismissed(recipePreferences: RecipePreferences) {
        viewModelScope.launch {
            try {
                // Same counting rule as onAppear: selected diets plus one if a cooking time is
                // chosen, e.g. one diet and no time gives 1.
                val numberOfAppliedPreference = recipePreferences.run {
                    dietaryPreferences.count { it.isSelected.value } +
                            when (cookingTimePreference) {
                                null -> 0
                                else -> 1
                            }
                }
                // The count is written before the save starts.
                savedPreferenceCount.value = numberOfAppliedPreference
                // Turned on before saveAllPreferences so recipeContent swaps the list for
                // placeholders for the whole save.
                savePreferenceIsLoading.value = true
                preferenceUseCase.saveAllPreferences(recipePreferences)
            } catch (e: Exception) {
                // Any exception from the save shows the generic error banner.
                showError(
                    message = i18N[BANNER_ERROR_GENERIC]
                )
            } finally {
                // Cleared in finally so the list leaves the placeholder state whether the save
                // succeeded or failed.
                savePreferenceIsLoading.value = false
            }
        }
    }
}

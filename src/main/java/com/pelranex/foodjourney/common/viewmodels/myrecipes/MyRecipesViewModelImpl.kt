/*
 * Builds the state for a two-tab screen: recipes of the selected meal-plan flyer, and favorite
 * recipes. It does this by combining flyer, recipe-list, favorite-reminder and host flows into
 * StateFlows. One MutableStateFlow holds the selected tab; the tab buttons write it and every
 * derived flow reads it, so a tab switch recomputes the tab badges, the list content and the
 * bottom buttons. The menu and favorites data each pass through one shared flow that replays its
 * latest value, so the tabs, the list and the buttons reuse a single upstream collection. Tapping
 * a recipe item launches an add-to-favorites or add-to-menu call in viewModelScope.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRichText
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.Quintuple
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.configuration.HostCallback
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.extensions.eagerlyStateIn
import com.pelranex.foodjourney.common.extensions.lazilyStateIn
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.usecase.FavoriteReminderUseCase
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.usecase.displayText
import com.pelranex.foodjourney.common.viewmodels.RecipeListItemContent
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.toListItem
import com.pelranex.foodjourney.common.viewmodels.components.StyledButton
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent
import com.pelranex.foodjourney.common.viewmodels.custom.ButtonWithDecoration
import com.pelranex.foodjourney.common.viewmodels.custom.EmptyContent
import com.pelranex.foodjourney.common.viewmodels.factory.TransferButtonFactory
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeekSelectionWidget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

@Factory
class MyRecipesViewModelImpl(
    private val i18N: I18N,
    private val formatter: Formatter,
    private val flyersUseCase: FlyersUseCase,
    private val recipeListUseCase: RecipeListUseCase,
    private val favoriteReminderUseCase: FavoriteReminderUseCase,
    hostCallback: HostCallback,
    hostDataSource: HostDataSource,
    @InjectedParam private val navigationManager: NavigationManager,
) : MyRecipesViewModel(i18N) {

    /**
     * Built once per view model with the MY_MENUS origin; bottomButtons uses it to build the list,
     * voila and cart buttons from the current menu recipes.
     */
    private val transferButtonFactory: TransferButtonFactory =
        TransferButtonFactory(i18N, navigationManager, hostCallback, TransferButtonFactory.Origin.MY_MENUS)

    /**
     * Starts on MY_RECIPES; setSelectedTab writes it, selectedTab exposes it, and the tab buttons,
     * list content and bottom buttons all combine it.
     */
    private val _selectedTabFlow = MutableStateFlow(MyRecipesSegmentedControl.Tab.MY_RECIPES)

    /**
     * Tapping pops the current route from navigationManager.
     */
    override val backButton = PilotButton(
        content = MutableStateFlow(
            PilotLocalImageContent(imageResource = FoodJourneyImageResource.ARROW_BACK)
        ),
        action = { navigationManager.pop() }
    )

    // Meal-plan flyer matching the selected flyer type, paired with its recipes
    private val myMenuFlow: SharedFlow<DataState<Pair<FlyerViewData, List<RecipeListViewData>>, Throwable>> =
        combine(
            flyersUseCase.flyers(recipesType = FlyerRecipesType.MEAL_PLAN),
            flyersUseCase.selectedFlyerType()
        ) { a, b -> a to b }
            .flatMapLatest { (flyersState, selectedFlyerType) ->
                val selectedFlyer = flyersState.value()?.firstOrNull { it.type == selectedFlyerType }
                // A new flyer list or a new selected type cancels the previous getMeals collection
                // through flatMapLatest. When the list has no value or no flyer of the selected
                // type, the flow emits a pending state with null, and consumers that read value()
                // then see no menu.
                if (selectedFlyer != null) {
                    // The flyer and its meals are paired here, so consumers read the flyer as
                    // first and the recipes as second.
                    recipeListUseCase.getMeals(selectedFlyer)
                } else {
                    flowOf(DataState.pending(null))
                }
            }
            .shareIn(scope = viewModelScope, started = SharingStarted.Lazily, replay = 1)

    /**
     * Lazily starts the upstream at the first subscriber and keeps it running until viewModelScope
     * ends; replay 1 gives later subscribers the latest favorites right away.
     */
    private val favoritesFlow = recipeListUseCase.getFavorites().shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Each tab's content recomputes whenever the selected tab or its data changes. The badge
     * number is the recipe count as text (three menu recipes give "3") and is null while no value
     * is present. Until the first combined emission, both tabs show makeDefaultButton.
     */
    override val segmentedControl = MyRecipesSegmentedControl(
        tabs = listOf(
            PilotButton(
                content = combine(
                    _selectedTabFlow,
                    myMenuFlow
                ) { selectedTab, menuFlow ->
                    MyRecipesSegmentedControl.TabContent(
                        icon = PilotLocalImageContent(FoodJourneyImageResource.CALENDAR_ICON),
                        title = i18N.get(KWordTranslation.MY_MENUS),
                        number = menuFlow.value()?.second?.size?.toString(),
                        style = MyRecipesSegmentedControl.TabContent.Style.MENU,
                        isSelected = selectedTab == MyRecipesSegmentedControl.Tab.MY_RECIPES
                    )
                }.eagerlyStateIn(viewModelScope, makeDefaultButton()),
                action = { setSelectedTab(MyRecipesSegmentedControl.Tab.MY_RECIPES) }
            ),
            PilotButton(
                content = combine(
                    _selectedTabFlow,
                    favoritesFlow
                ) { selectedTab, favoritesFlow ->
                    MyRecipesSegmentedControl.TabContent(
                        icon = PilotLocalImageContent(FoodJourneyImageResource.FAVORITE_ICON),
                        title = i18N.get(KWordTranslation.MY_FAVORITES),
                        number = favoritesFlow.value()?.size?.toString(),
                        style = MyRecipesSegmentedControl.TabContent.Style.FAVORITE,
                        isSelected = selectedTab == MyRecipesSegmentedControl.Tab.MY_FAVORITES
                    )
                }.eagerlyStateIn(viewModelScope, makeDefaultButton()),
                action = { setSelectedTab(MyRecipesSegmentedControl.Tab.MY_FAVORITES) }))
    )

    /**
     * selectedFlyerType is combined only so that a change to it re-emits; its value is discarded
     * in map. Until the first emission, the list shows Loading with the nine placeholder ids "0"
     * to "8" from (0..8), and no week widget or reminder.
     */
    override val myRecipesContent: StateFlow<MyRecipesRecipeList> = combine(
        myMenuFlow,
        favoritesFlow,
        favoriteReminderUseCase.showFavoriteReminder(),
        flyersUseCase.selectedFlyerType(),
        _selectedTabFlow
    ) { myMenus, myFavorites, isReminderVisible, selectedFlyerType, tab -> Quintuple(myMenus, myFavorites, isReminderVisible, selectedFlyerType, tab) }
        .map { (myMenus, myFavorites, isReminderVisible, _, selectedTab) ->
            MyRecipesRecipeList(
                weekSelectionWidget = myMenus.value()?.first?.let { makeWeekSelection(it) },
                favoriteRecipeReminder = if (isReminderVisible && selectedTab == MyRecipesSegmentedControl.Tab.MY_RECIPES) {
                    // The reminder appears only on the menus tab, and only while the use case
                    // reports it visible.
                    makeFavoriteRecipeReminder()
                } else {
                    null
                },
                recipes = when (selectedTab) {
                    MyRecipesSegmentedControl.Tab.MY_RECIPES -> when {
                        // The order of the checks matters: a non-empty recipe list is shown even
                        // if the state is an Error. The error content appears only when there are
                        // no recipes, and anything else, including pending, gives the empty-menu
                        // content.
                        myMenus.value()?.second?.any() == true -> {
                            // Each item gets the menu flyer, and its callback ignores both
                            // arguments and adds that recipe to favorites.
                            RecipeListItemContent.Data(
                                myMenus.value()!!.second.map { recipe ->
                                    recipe.toListItem(i18N, RecipePage.MY_MENUS, navigationManager, formatter = formatter, flyerViewData = myMenus.value()!!.first) { _, _ ->
                                        addRecipeToFavorites(recipe)
                                    }
                                }
                            )
                        }
                        // The flyer, possibly null, is passed on so that the retry button can
                        // refresh that menu.
                        myMenus is DataState.Error -> makeErrorContent(myMenus.value()?.first)
                        else ->
                            makeEmptyContent(
                                titleKey = KWordTranslation.FJ_EMPTY_MENUS_TITLE,
                                buttonKey = KWordTranslation.FJ_EMPTY_MENUS_BUTTON
                            ) { navigationManager.pop() }
                    }
                    // The favorites tab has no error branch: an error, a pending state and an
                    // empty list all lead to the empty-favorites content.
                    MyRecipesSegmentedControl.Tab.MY_FAVORITES -> when {
                        myFavorites.value()?.any() == true -> {
                            // Without a menu flyer, items use a dummy flyer for the current day,
                            // and tapping does nothing because addRecipeToMenu runs only when a
                            // menu flyer exists.
                            RecipeListItemContent.Data(
                                myFavorites.value()!!.map { recipe ->
                                    recipe.toListItem(i18N, RecipePage.MY_FAVORITES, navigationManager, formatter = formatter, flyerViewData = myMenus.value()?.first ?: FlyerViewData.createCurrentDayDummyFlyer()) { _, _ ->
                                        myMenus.value()?.first?.let { addRecipeToMenu(recipe, it) }
                                    }
                                },
                            )
                        }
                        else ->
                            makeEmptyContent(
                                titleKey = KWordTranslation.FJ_EMPTY_FAVORITES_TITLE,
                                buttonKey = KWordTranslation.FJ_EMPTY_FAVORITES_BUTTON,
                                description = PilotRichText(i18N.get(KWordTranslation.FJ_EMPTY_FAVORITES_DESCRIPTION))
                            ) { navigationManager.pop() }
                    }
                }
            )
        }.lazilyStateIn(
            scope = viewModelScope,
            initialValue =
                MyRecipesRecipeList(
                    weekSelectionWidget = null,
                    favoriteRecipeReminder = null,
                    recipes = RecipeListItemContent.Loading((0..8).map { "$it" })
                )
        )

    override val bottomButtons: StateFlow<List<StyledButton<String>>> = combine(
        _selectedTabFlow,
        hostDataSource.isInVoila,
        myMenuFlow,
    ) { tab, inVoila, myMenusFlow ->
        val myMenus = myMenusFlow.value()?.second?.takeIf { it.any() }
        // myMenus is null both when no value is present and when the recipe list is empty, because
        // takeIf keeps only a non-empty list.
        when (tab) {
            MyRecipesSegmentedControl.Tab.MY_RECIPES -> {
                when {
                    // With menu recipes there are always two buttons: the list transfer first,
                    // then either the voila or the cart transfer.
                    myMenus != null ->
                        buildList {
                            add(
                                transferButtonFactory.list(myMenus)
                            )
                            add(
                                if (inVoila) {
                                    transferButtonFactory.voila(myMenus)
                                } else {
                                    transferButtonFactory.cart(myMenus)
                                }
                            )
                        }
                    else -> emptyList()
                }
            }
            // The favorites tab never shows bottom buttons.
            MyRecipesSegmentedControl.Tab.MY_FAVORITES -> emptyList()
        }
    }.lazilyStateIn(scope = viewModelScope, initialValue = emptyList())

    override val tadaLogo = TadaLogoComponent(
        isWhite = false
    )

    /**
     * This is the same MutableStateFlow instance as _selectedTabFlow, so an outside write switches
     * the tab exactly as the tab buttons do.
     */
    override val selectedTab: MutableStateFlow<MyRecipesSegmentedControl.Tab> = _selectedTabFlow

    /**
     * Setting an equal value does not re-emit, because StateFlow skips updates that are equal to
     * the current value.
     */
    private fun setSelectedTab(tab: MyRecipesSegmentedControl.Tab) {
        _selectedTabFlow.value = tab
    }

    /**
     * The title comes from the flyer type and the subtitle is the formatted start to end date
     * range. Tapping pushes the weekly menu selector route for the MY_MENUS page.
     */
    private fun makeWeekSelection(flyer: FlyerViewData) =
        WeekSelectionWidget(
            title = flyer.type.displayText(i18N),
            weekSelection = formatter.formatDateRange(flyer.startDate, flyer.endDate),
            dropdownIcon = PilotLocalImageContent(imageResource = FoodJourneyImageResource.ARROW_DROPDOWN)
        ) { navigationManager.push(NavigationRoute.WeeklyMenuSelector(RecipePage.MY_MENUS)) }

    /**
     * The call is launched in viewModelScope and the caller does not wait for it; failures go to
     * coroutineExceptionHandler instead of reaching the item's callback.
     */
    private fun addRecipeToMenu(recipe: RecipeListViewData, flyerViewData: FlyerViewData) {
        viewModelScope.launch(coroutineExceptionHandler) {
            recipeListUseCase.addToMenu(recipe, flyerViewData)
        }
    }

    /**
     * Launched the same way as addRecipeToMenu, so the recipe-item callback returns at once and
     * failures go to coroutineExceptionHandler.
     */
    private fun addRecipeToFavorites(recipe: RecipeListViewData) {
        viewModelScope.launch(coroutineExceptionHandler) {
            recipeListUseCase.addToFavorites(recipe)
        }
    }

    /**
     * The close button calls dismissReminder; the reminder stays visible until
     * showFavoriteReminder emits false.
     */
    private fun makeFavoriteRecipeReminder() =
        MyRecipesRecipeList.FavoriteRecipeReminder(
            title = i18N.get(KWordTranslation.FJ_FAVORITE_REMINDER_TITLE),
            description = i18N.get(KWordTranslation.FJ_FAVORITE_REMINDER_DESCRIPTION),
            heartImage = PilotLocalImageContent(imageResource = FoodJourneyImageResource.FAVORITE_ICON),
            button = PilotButton(
                content = MutableStateFlow(PilotLocalImageContent(imageResource = FoodJourneyImageResource.CLOSE_ICON)),
                action = { favoriteReminderUseCase.dismissReminder() }
            )
        )

    /**
     * The title is uppercased. The button text is fixed at creation and wrapped into a StateFlow,
     * with "" as its initial value in viewModelScope.
     */
    private fun makeEmptyContent(
        titleKey: KWordTranslation,
        description: PilotRichText? = null,
        buttonKey: KWordTranslation,
        buttonHandler: () -> Unit
    ) =
        RecipeListItemContent.Empty(
            content = EmptyContent(
                title = i18N.get(titleKey).uppercase(),
                description = description,
                image = PilotLocalImageContent(imageResource = FoodJourneyImageResource.EMPTY_RECIPE_LIST_IMAGE),
                actionButton = ButtonWithDecoration(
                    button = PilotButton(
                        content = MutableStateFlow(i18N.get(buttonKey)).eagerlyStateIn(viewModelScope, ""),
                        action = buttonHandler
                    ),
                    decoration = PilotLocalImageContent(imageResource = FoodJourneyImageResource.EMPTY_BUTTON_DECORATION)
                )
            )
        )

    /**
     * This builds the same layout as the empty content, with the error texts and a try-again
     * button.
     */
    private fun makeErrorContent(flyerViewData: FlyerViewData?) =
        RecipeListItemContent.Error(
            content = EmptyContent(
                title = i18N.get(KWordTranslation.ERROR_TITLE).uppercase(),
                description = PilotRichText.Builder().apply {
                    appendText { append(i18N.get(KWordTranslation.ERROR_RECIPE_LIST_DESCRIPTION)) }
                }.toRichText(),
                image = PilotLocalImageContent(imageResource = FoodJourneyImageResource.EMPTY_RECIPE_LIST_IMAGE),
                actionButton = ButtonWithDecoration(
                    button = PilotButton(
                        content = MutableStateFlow(i18N.get(KWordTranslation.TRY_AGAIN)).eagerlyStateIn(viewModelScope, ""),
                        action = {
                            viewModelScope.launch {
                                // With a null flyer the retry does nothing; otherwise it asks the
                                // use case to refresh that flyer's menu, and the result reaches
                                // the screen through myMenuFlow.
                                flyerViewData?.let { recipeListUseCase.refreshMenu(it) }
                            }
                        }
                    ),
                    decoration = PilotLocalImageContent(imageResource = FoodJourneyImageResource.EMPTY_BUTTON_DECORATION)
                )
            )
        )

    /**
     * The base class's onAppear runs before the collection starts.
     */
    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)

        // Collects the selected tab for as long as the given scope is active
        coroutineScope.launch {
            selectedTab.collect { }
        }
    }

    /**
     * This is the initial value for both tab buttons, so the favorites tab briefly shows the menus
     * icon, title and style, unselected and with no number, until its combine emits.
     */
    private fun makeDefaultButton() =
        MyRecipesSegmentedControl.TabContent(
            icon = PilotLocalImageContent(FoodJourneyImageResource.CALENDAR_ICON),
            title = i18N.get(KWordTranslation.MY_MENUS),
            style = MyRecipesSegmentedControl.TabContent.Style.MENU,
            number = null,
            isSelected = false
        )
}

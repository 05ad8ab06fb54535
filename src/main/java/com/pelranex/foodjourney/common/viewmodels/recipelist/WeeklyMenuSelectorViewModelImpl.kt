/*
 * Builds the state of the weekly menu selector screen. One content flow combines the page's flyers
 * with three per-week recipe-count flows. Once the flyers are no longer pending, it starts a count
 * fetch for each week shown, and each result feeds back into the same combine. The screen stays
 * loading until the flyers settle and every week it needs has a count. Each week's button reads
 * the selected flyer type and a shared loadingWeek flow, and tapping one changes the selected
 * flyer, logs analytics and pops the selector.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.extensions.lazilyStateIn
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.pelranex.foodjourney.common.usecase.currentFlyer
import com.pelranex.foodjourney.common.usecase.nextFlyer
import com.pelranex.foodjourney.common.usecase.pastFlyer
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

@Factory
internal class WeeklyMenuSelectorViewModelImpl(
    private val i18N: I18N,
    private val flyersUseCase: FlyersUseCase,
    private val preferenceUseCase: PreferenceUseCase,
    private val formatter: Formatter,
    @InjectedParam
    private val navigationManager: NavigationManager,
    @InjectedParam
    private val fromPage: RecipePage
) : WeeklyMenuSelectorViewModel() {

    private val selectedOptionStateFlow = flyersUseCase.selectedFlyerType()
    /**
     * Shared by all buttons: any value other than NONE disables every button, and the button whose
     * type maps to this value shows its spinner.
     */
    private val loadingWeek = MutableStateFlow(LoadingWeek.NONE)
    /**
     * Null means no count yet; a set value stops further fetches for that week and clears that
     * week's part of the loading condition.
     */
    private val pastWeekRecipeCountStateFlow = MutableStateFlow<String?>(null)
    private val currentWeekRecipeCountStateFlow = MutableStateFlow<String?>(null)
    private val nextWeekRecipeCountStateFlow = MutableStateFlow<String?>(null)

    private val contentStateFlow = combine(
        flyersUseCase.flyers(fromPage.recipesType, true),
        pastWeekRecipeCountStateFlow,
        currentWeekRecipeCountStateFlow,
        nextWeekRecipeCountStateFlow,
    ) { locked, pastWeekCount, currentWeekCount, nextWeekCount ->
        val flyers = locked.value
        // Counts are requested only when settled flyers exist; each count written back re-runs
        // this combine, so updateRecipeCount returns early for weeks that already have one.
        if (flyers != null && !locked.isPending()) {
            flyers.pastFlyer()?.let {
                // The past week counts only on MY_MENUS, matching the loading rule below and the
                // past button, which is built only there.
                if (fromPage == RecipePage.MY_MENUS) {
                    updateRecipeCount(it.startDate, pastWeekRecipeCountStateFlow, it.recipeNumber)
                }
            }
            flyers.currentFlyer()?.let {
                updateRecipeCount(it.startDate, currentWeekRecipeCountStateFlow, it.recipeNumber)
            }
            flyers.nextFlyer()?.let {
                updateRecipeCount(it.startDate, nextWeekRecipeCountStateFlow, it.recipeNumber)
            }
        }

        // Example: on MY_MENUS with current and next counts set but the past count still null,
        // content stays loading; on any other page the past count is ignored.
        val isLoadingContent = locked.isPending() ||
            (fromPage == RecipePage.MY_MENUS && pastWeekCount == null) ||
            currentWeekCount == null ||
            nextWeekCount == null

        WeeklyMenuSelectorContent(
            title = i18N.get(KWordTranslation.WEEKLY_MENU_SELECTOR_TITLE),
            isLoading = isLoadingContent,
            pastWeekButton = if (fromPage == RecipePage.MY_MENUS) {
                // buttonFactory suspends while its stateIn calls wait for a first value, which the
                // combine's suspending transform allows.
                flyers?.pastFlyer()?.let { buttonFactory(it, FlyerViewData.Type.PAST, pastWeekCount) }
            } else null,
            currentWeekButton = flyers?.currentFlyer()?.let {
                buttonFactory(it, FlyerViewData.Type.CURRENT, currentWeekCount)
            },
            nextWeekButton = flyers?.nextFlyer()?.let {
                buttonFactory(it, FlyerViewData.Type.NEXT, nextWeekCount)
            }
        )
    }

    /**
     * Until the combine emits, observers get this placeholder: the title, loading set, and no
     * buttons.
     */
    override val content: StateFlow<WeeklyMenuSelectorContent> =
        contentStateFlow.lazilyStateIn(
            viewModelScope,
            WeeklyMenuSelectorContent(
                title = i18N.get(KWordTranslation.WEEKLY_MENU_SELECTOR_TITLE),
                isLoading = true,
                pastWeekButton = null,
                currentWeekButton = null,
                nextWeekButton = null
            )
        )

    init {
        // From the full list, a past or locked selected week is replaced by the current week
        viewModelScope.launch {
            // Waits only for the first selected flyer, so this check runs once per view model.
            val selectedFlyer = flyersUseCase.selectedFlyer(viewModelScope).first()
            if (fromPage == RecipePage.FULL_LIST && (selectedFlyer.type == FlyerViewData.Type.PAST || selectedFlyer.isLocked)) {
                // If the flyers have no current week, the selection is left as it was.
                flyersUseCase.flyers(fromPage.flyerRecipesType).first().value?.currentFlyer()?.let {
                    flyersUseCase.changeSelectedFlyer(it)
                }
            }
        }
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        // Logs a screen view on every appearance, after the base class handles the appear.
        FJAnalyticsService.trackEvent(FJAnalytics.screenView("week_selector"))
    }

    /**
     * A count fetched from preferences replaces the flyer's recipeNumber as the text shown on that
     * week's button.
     */
    private fun updateRecipeCount(startDate: String, stateFlow: MutableStateFlow<String?>, flyerCount: String) {
        if (stateFlow.value != null)
            return
        viewModelScope.launch {
            try {
                stateFlow.value = preferenceUseCase.fetchRecipeCount(startDate).toString()
            } catch (e: Exception) {
                // On failure the week keeps the flyer's own recipe number, which its button shows
                // until a count arrives, so the screen leaves its loading state; the count is not
                // fetched again.
                stateFlow.value = flyerCount
            }
        }
    }

    private suspend fun buttonFactory(
        flyer: FlyerViewData,
        forType: FlyerViewData.Type,
        recipeCount: String? = null
    ): PilotButton<WeeklyMenuSelectorButtonContent> {
        // A locked flyer is never enabled, and tapping any button disables all of them through
        // loadingWeek.
        val enabledStateFlow = loadingWeek
            .map { it == LoadingWeek.NONE && !flyer.isLocked }
            .stateIn(viewModelScope)

        // Re-emits whenever the selection or the loading week changes. This lets every button move
        // its selected mark and spinner together.
        val contentStateFlow = combine(selectedOptionStateFlow, loadingWeek) { selectedOption, loadingWeek ->
            WeeklyMenuSelectorButtonContent(
                icon = PilotLocalImageContent(flyer.buttonIcon()),
                title = i18N.get(flyer.buttonTitle()),
                dateRange = formatter.formatDateRange(flyer.startDate, flyer.endDate),
                number = recipeCount ?: flyer.recipeNumber,
                stateIcon = flyer.buttonStateIcon(selectedOption == forType)?.let {
                    PilotLocalImageContent(
                        imageResource = it
                    )
                },
                lockedProgress = if (flyer.isLocked) (1 - (flyer.daysUnitAvailability.toDouble() / 6)) else null,
                isSelected = selectedOption == forType,
                isLoading = loadingWeek == flyer.type.asLoadingWeek()
            )
        }.stateIn(viewModelScope)

        return PilotButton(
            content = contentStateFlow,
            enabled = enabledStateFlow,
            action = {
                viewModelScope.launch {
                    // Set before the change so that all buttons disable and this one shows its
                    // spinner while the change runs.
                    loadingWeek.value = flyer.type.asLoadingWeek()
                    try {
                        flyersUseCase.changeSelectedFlyer(flyer)
                    } catch (e: Exception) {
                        // Reset only on failure, which re-enables the buttons; on success
                        // loadingWeek stays set as the selector is popped.
                        loadingWeek.value = LoadingWeek.NONE
                    }
                    // Tracking and popping run whether or not the change succeeded.
                    FJAnalyticsService.trackEvent(FJAnalytics.confirmWeeklyMenu(flyer.type.name))
                    navigationManager.popToName("WEEKLY_MENU_SELECTOR", true)
                }
            }
        )
    }
}

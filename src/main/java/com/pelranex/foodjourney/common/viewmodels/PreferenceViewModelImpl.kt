/*
 * Builds the dietary and cooking-time preference screen, used both during onboarding and as a
 * sheet, and keeps its confirm button showing a live filtered recipe count. The `preference` flow
 * combines the stored dietary preferences with the recipe flyers and turns each data state into a
 * list of header, error, loading and toggle items. Button actions change the selected toggles,
 * push trial selections through `tryDietaryPreferences` and call `refreshRecipeCount`. `onAppear`
 * loads the starting selection into `originalDietaryPreferences`. Confirming or cancelling moves
 * the baseline or restores it, and `onCleared` also restores it when the selection changed.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.coroutines.FJDispatchers
import com.pelranex.foodjourney.common.extensions.eagerlyStateIn
import com.pelranex.foodjourney.common.extensions.lazilyStateIn
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.models.CookingTimePreference
import com.pelranex.foodjourney.common.models.DietaryPreferenceViewData
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import com.pelranex.foodjourney.common.models.RecipePreferences
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.pelranex.foodjourney.common.viewmodels.components.LoadableContent
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

/**
 * Koin builds a new instance for each request, so every screen gets its own state. The caller
 * supplies the callback, the view type and the navigation manager as injected parameters.
 */
@Factory
class PreferenceViewModelImpl(
    private val i18N: I18N,
    private val preferenceUseCase: PreferenceUseCase,
    flyersUseCase: FlyersUseCase,
    @InjectedParam private val callback: (RecipePreferences) -> Unit,
    @InjectedParam private val type: PreferenceViewType,
    @InjectedParam override val navigationManager: NavigationManager
) : PreferenceViewModel(i18N) {
    /**
     * Holds the latest count refresh so a newer refresh can cancel it before starting.
     */
    private var refreshJob: Job? = null
    /**
     * Runs the restore of saved preferences outside `viewModelScope` on `FJDispatchers.Default`,
     * so that work is not tied to the view model's own scope.
     */
    private val cancellationScope = CoroutineScope(FJDispatchers.Default)
    /**
     * True while a save or a recipe-count refresh is running. While it is true, the confirm button
     * shows a loader and both buttons are disabled.
     */
    private val savePreferenceIsLoading = MutableStateFlow(false)
    /**
     * Starts at 40, the same number the confirm button shows before its first real emission.
     */
    private val filteredRecipeCount = MutableStateFlow(40)
    /**
     * The selection present when the screen appeared. It becomes the new baseline after a confirm
     * and is written back if the user leaves with a different selection.
     */
    private var originalDietaryPreferences = listOf<DietaryPreferenceViewData>()
    /**
     * The selection most recently tried through `setDietaryPreferences`. `onConfirm` reports it,
     * and the restore logic compares it with the baseline.
     */
    private var currentDietaryPreferences = listOf<DietaryPreferenceViewData>()
    /**
     * Holds a single cooking time or none. The toggles, the confirm payload and `fetchRecipeCount`
     * all read it.
     */
    private val cookingTimePreference = MutableStateFlow<CookingTimePreference?>(null)

    /**
     * `combine` emits only after both sources have produced a value, so the flyers delay the first
     * screen content but change nothing in it.
     */
    override val preference: StateFlow<PreferenceContent> =
            combine(preferenceUseCase.dietaryPreferences, flyersUseCase.flyers(FlyerRecipesType.RECIPES)) { dietaryPreferences, _ ->
                dietaryPreferences // the flyers are only awaited, their value is not used
            }.map {
                // The items follow a fixed order: onboarding header, preference header, the state
                // item, then the cooking-time section. `listOfNotNull` drops the absent ones. For
                // example, a SHEET in `Pending` renders only `PreferenceLoading`, and ONBOARDING
                // in `Error` renders its header (without the dietary label) plus the error item.
                listOfNotNull(
                    if (type == PreferenceViewType.ONBOARDING) {
                        // This header is shown in onboarding even without data. Only its dietary
                        // label depends on `hasData()`.
                        PreferenceContentItem.OnboardingPreferenceHeader(
                            tadaLogoComponent = TadaLogoComponent(false),
                            onboardingPreferenceDescription = i18N.get(KWordTranslation.TADA_ONBOARDING_PREFERENCE_DESCRIPTION),
                            dietaryPreferenceLabel = if (it.hasData()) i18N.get(KWordTranslation.TADA_ONBOARDING_PREFERENCE_DIETARY_PREFERENCE) else null
                        )
                    } else {
                        null
                    },
                    if (!it.hasData()) null else {
                        // The clear action deselects every dietary toggle in the current state and
                        // drops the cooking time. It then stores the emptied list and refreshes
                        // the count.
                        PreferenceContentItem.PreferenceHeader(
                            preferenceIcon = PilotLocalImageContent(FoodJourneyImageResource.PREFERENCES_ICON),
                            preferenceTitle = i18N.get(KWordTranslation.PREFERENCE_TITLE),
                            preferenceClearButton = PilotButton(
                                content = MutableStateFlow(i18N.get(KWordTranslation.PREFERENCE_CLEAR_BUTTON)),
                                action = {
                                    FJAnalyticsService.trackEvent(FJAnalytics.clearPreferences())
                                    it.value?.forEach { preferenceViewData ->
                                        preferenceViewData.isSelected.value = false
                                    }
                                    cookingTimePreference.value = null
                                    viewModelScope.launch {
                                        // `setDietaryPreferences` already launches its own
                                        // refresh. The extra call below also covers the
                                        // cooking-time change.
                                        setDietaryPreferences(it.value)
                                        refreshRecipeCount()
                                    }
                                }
                            )
                        )
                    },
                    when (it) {
                        is DataState.Error -> PreferenceContentItem.PreferenceError(
                            icon = PilotLocalImageContent(FoodJourneyImageResource.ALERT),
                            title = i18N.get(KWordTranslation.ERROR_TITLE),
                            message = i18N.get(KWordTranslation.PREFERENCE_ERROR_MESSAGE)
                        )
                        is DataState.Pending -> PreferenceContentItem.PreferenceLoading
                        is DataState.Data -> {
                            // Each dietary toggle maps its own `isSelected` flow to an icon and
                            // style. Tapping it flips that flag and passes the whole list on, so
                            // the trial selection and the count follow.
                            PreferenceContentItem.PreferenceSelectionSection(
                                title = i18N.get(KWordTranslation.PREFERENCE_DIET_SECTION_TITLE),
                                itemContentList = it.value.map { preferenceViewData ->
                                    PilotButton(
                                        content = preferenceViewData.isSelected.map { isSelected ->
                                            PreferenceToggleContent(
                                                name = preferenceViewData.displayName,
                                                icon = (isSelected).toToggleImageResource(),
                                                style = (isSelected).toItemContentStyle()
                                            )
                                        }.eagerlyStateIn(
                                            scope = viewModelScope,
                                            initialValue = PreferenceToggleContent(
                                                name = "",
                                                icon = PilotLocalImageContent(FoodJourneyImageResource.TOGGLE_OFF)
                                            )
                                        ),
                                        action = {
                                            preferenceViewData.isSelected.value =
                                                !preferenceViewData.isSelected.value
                                            setDietaryPreferences(it.value)
                                        }
                                    )
                                }
                            )
                        }
                    }, if (!it.hasData()) null else {
                        // The cooking-time toggles act as a radio group with deselection. With
                        // MEDIUM selected, tapping MEDIUM clears it to null, and tapping another
                        // entry selects that entry instead.
                        PreferenceContentItem.PreferenceSelectionSection(
                            title = i18N.get(KWordTranslation.PREFERENCE_COOKING_TIME_SECTION_TITLE),
                            itemContentList = CookingTimePreference.entries.map { preference ->
                                PilotButton(
                                    content = cookingTimePreference.map { selected ->
                                        PreferenceToggleContent(
                                            name = preference.getDisplayName(i18N),
                                            icon = (selected == preference).toToggleImageResource(),
                                            style = (selected == preference).toItemContentStyle()
                                        )
                                    }.eagerlyStateIn(
                                        scope = viewModelScope,
                                        initialValue = PreferenceToggleContent(
                                            name = preference.getDisplayName(i18N),
                                            icon = PilotLocalImageContent(FoodJourneyImageResource.TOGGLE_OFF)
                                        )
                                    ),
                                    action = {
                                        cookingTimePreference.value = if (cookingTimePreference.value == preference) null else preference
                                        viewModelScope.launch {
                                            // Only the count needs refreshing here, because
                                            // dietary preferences are unchanged.
                                            refreshRecipeCount()
                                        }
                                    }
                                )
                            }
                        )
                    }
                ).let {
                    // Onboarding has no cancel button in the content. The sheet gets one labelled
                    // cancel.
                    PreferenceContent(
                        items = it,
                        confirmButton = makeConfirmButton(),
                        cancelButton = when (type) {
                            PreferenceViewType.ONBOARDING -> null
                            PreferenceViewType.SHEET -> makeCancelButton()
                        }
                    )
                }
            }
                .eagerlyStateIn(viewModelScope, PreferenceContent(listOf(), makeConfirmButton(), makeCancelButton()))

    /**
     * The label is rebuilt from both the loading flag and the count. With loading false and a
     * count of 12, it shows the confirm text with "count" set to "12". While loading, it shows
     * `LoadableContent.Loading`.
     */
    private fun makeConfirmButton(): PilotButton<LoadableContent> {
        return PilotButton(
            content = combine(savePreferenceIsLoading, filteredRecipeCount) { loading, count ->
                if (loading) {
                    LoadableContent.Loading
                } else {
                    LoadableContent.Text(
                        i18N.t(
                            KWordTranslation.PREFERENCE_CONFIRM_BUTTON,
                            "count" to count.toString()
                        )
                    )
                }
            }.eagerlyStateIn(
                viewModelScope, LoadableContent.Text(
                    i18N.t(
                        KWordTranslation.PREFERENCE_CONFIRM_BUTTON,
                        "count" to 40.toString()
                    )
                )
            ),
            enabled = savePreferenceIsLoading.map { !it }.lazilyStateIn(viewModelScope, true),
            action = {
                onConfirm()
            }
        )
    }

    /**
     * Onboarding labels this button skip and the sheet labels it cancel. Both route to `onCancel`,
     * which chooses the navigation by type.
     */
    private fun makeCancelButton(): PilotButton<String> {
        return PilotButton(
            content = MutableStateFlow(
                when (type) {
                    PreferenceViewType.ONBOARDING -> i18N.get(KWordTranslation.PREFERENCE_SKIP_BUTTON)
                    PreferenceViewType.SHEET -> i18N.get(KWordTranslation.PREFERENCE_CANCEL_BUTTON)
                }
            ),
            enabled = savePreferenceIsLoading.map { !it }.lazilyStateIn(viewModelScope, true),
            action = ::onCancel
        )
    }

    /**
     * Tracks a screen view named by type, then loads the baseline asynchronously.
     */
    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        FJAnalyticsService.trackEvent(
            FJAnalytics.screenView(
                screenName = when (type) {
                    PreferenceViewType.ONBOARDING -> "onboarding_preferences"
                    PreferenceViewType.SHEET -> "preferences"
                }
            )
        )
        viewModelScope.launch {
            // Waits for the first dietary value that `filterValue` lets through, so the baseline
            // comes from loaded data.
            originalDietaryPreferences = preferenceUseCase.dietaryPreferences.filterValue().first()
            cookingTimePreference.value = preferenceUseCase.cookingTimePreference.first()
            if (type == PreferenceViewType.ONBOARDING) {
                // In onboarding, when nothing is selected yet, an empty list is saved explicitly.
                if (originalDietaryPreferences.all { !it.isSelected.value }) {
                    preferenceUseCase.saveDietaryPreferences(listOf())
                }
            }
            // Both lists start equal, so leaving right away triggers no restore.
            currentDietaryPreferences = originalDietaryPreferences
            // Clears any loading flag left set, for example by an earlier successful onboarding
            // save, which never resets it.
            savePreferenceIsLoading.value = false
            refreshRecipeCount()
        }
    }

    override fun onCleared() {
        super.onCleared()
        resetOriginalDietaryPreferences()
    }

    /**
     * Builds the payload from the trial selection and the current cooking time.
     */
    private fun onConfirm() {
        val preferences = RecipePreferences(
            dietaryPreferences = currentDietaryPreferences,
            cookingTimePreference = cookingTimePreference.value,
        )
        when (type) {
            // Onboarding persists everything before it navigates. The loading flag locks the
            // buttons during the save and is reset only on failure, together with a generic error
            // banner.
            PreferenceViewType.ONBOARDING -> {
                viewModelScope.launch {
                    savePreferenceIsLoading.value = true
                    try {
                        preferenceUseCase.saveAllPreferences(preferences)
                        // Moving the baseline before leaving keeps `onCleared` from reverting what
                        // was just saved.
                        originalDietaryPreferences = currentDietaryPreferences
                        callback(preferences)
                        navigationManager.pop()
                    } catch (e: Exception) {
                        savePreferenceIsLoading.value = false
                        showError(i18N.get(KWordTranslation.BANNER_ERROR_GENERIC))
                    }
                }
            }

            // The sheet does not save here. It moves the baseline, hands the payload to the
            // callback and pops back to the "PREFERENCE" route.
            PreferenceViewType.SHEET -> {
                originalDietaryPreferences = currentDietaryPreferences
                callback(preferences)
                navigationManager.popToName("PREFERENCE", true)
            }
            else -> { /* no action */ }
        }

        // Analytics runs right after the `when`, so for onboarding it fires before the launched
        // save has finished. With Vegan selected and a cooking time set, it reports the list of
        // "Vegan" plus the cooking time's display name.
        val preferencesList = preferences.dietaryPreferences.filter { v -> v.isSelected.value }.map { d -> d.displayName }
        if (preferences.cookingTimePreference != null) {
            trackEvent(preferencesList + (preferences.cookingTimePreference?.getDisplayName(i18N) ?: ""))
        } else {
            trackEvent(preferencesList)
        }
    }

    private fun trackEvent(contentType: List<String>) {
        FJAnalyticsService.trackEvent(
            FJAnalytics.confirmPreferences(contentType)
        )
    }

    /**
     * Restores the baseline first, then tracks skip or cancel by type and navigates away.
     */
    private fun onCancel() {

        resetOriginalDietaryPreferences()
        when (type) {
            PreferenceViewType.ONBOARDING -> {
                FJAnalyticsService.trackEvent(
                    FJAnalytics.skipPreferences(type.name)
                )
                navigationManager.pop()
            }

            PreferenceViewType.SHEET -> {
                FJAnalyticsService.trackEvent(
                    FJAnalytics.cancelPreferences()
                )
                navigationManager.popToName("PREFERENCE", true)
            }
            else -> { /* no action */ }
        }
    }

    /**
     * A null list skips `tryDietaryPreferences` but still sets the current list to empty. The
     * count is then refreshed.
     */
    private fun setDietaryPreferences(dietaryPreferences: List<DietaryPreferenceViewData>?) {
        viewModelScope.launch {
            if (dietaryPreferences != null) {
                preferenceUseCase.tryDietaryPreferences(dietaryPreferences)
            }
            currentDietaryPreferences = dietaryPreferences ?: listOf()
            refreshRecipeCount()
        }
    }

    /**
     * Only the latest refresh may write results. If the user taps A and then B, job A is
     * cancelled, and its `isActive` checks stop it from overwriting the count or clearing the
     * loading flag that job B has just set.
     */
    private fun refreshRecipeCount() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            savePreferenceIsLoading.value = true
            try {
                // The count request receives only the cooking time. Dietary choices reach it only
                // through earlier calls to `tryDietaryPreferences`.
                val count = preferenceUseCase.fetchRecipeCount(cookingTimePreference.value)
                if (isActive) {
                    filteredRecipeCount.value = count
                }
            } finally {
                if (isActive) {
                    savePreferenceIsLoading.value = false
                }
            }
        }
    }

    /**
     * The comparison uses sets of selected slugs, so order and duplicates are ignored. If the
     * original is {vegan} and the current is {vegan, keto}, the sets differ and the original list
     * is saved again. If they are equal, nothing is written.
     */
    private fun resetOriginalDietaryPreferences() {
        cancellationScope.launch {
            val originalSet = originalDietaryPreferences.toSelectedSlugs().toSet()
            val currentSet = currentDietaryPreferences.toSelectedSlugs().toSet()

            if (originalSet != currentSet) {
                preferenceUseCase.saveDietaryPreferences(originalDietaryPreferences)
            }
        }
    }
}

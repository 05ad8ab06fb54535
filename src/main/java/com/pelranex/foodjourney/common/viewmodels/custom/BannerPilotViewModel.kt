/*
 * Base view model that publishes one banner at a time through a state flow. showBanner and
 * showError both cancel the running banner job, then start a new one with FJBanner.create in
 * viewModelScope, whose callback writes into the flow. The exception handler turns coroutine
 * failures into error banners.
 */
package com.pelranex.foodjourney.common.viewmodels.custom

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.components.lifecycle.PilotAppearanceLifecycleViewModel
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.banner.FJBanner
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import java.io.IOException

import kotlin.coroutines.CoroutineContext

abstract class BannerPilotViewModel(private val i18N: I18N) : PilotAppearanceLifecycleViewModel() {
    /**
     * Job of the latest banner, which a newer banner cancels first.
     */
    private var bannerJob: Job? = null
    private val _banner = MutableStateFlow<FJBanner?>(null)
    val banner: StateFlow<FJBanner?> = _banner

    /**
     * An IOException gives the no-internet message, and any other throwable gives the generic one.
     */
    internal val coroutineExceptionHandler =
        CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
            when (throwable) {
                is IOException -> showError(i18N.get(KWordTranslation.BANNER_ERROR_NO_INTERNET))
                else -> showError(i18N.get(KWordTranslation.BANNER_ERROR_GENERIC))
            }
        }

    /**
     * Icon and message come from the button type and its new state, with positive haptic feedback.
     */
    internal fun showBanner(type: RecipeListViewData.ButtonType, newState: RecipeListViewData.ButtonState) {
        bannerJob?.cancel()
        bannerJob = FJBanner.create(
                FJBanner.iconFromButtonType(type),
                FJBanner.messageFromButtonStatesAndTypes(i18N, newState, type),
                FJBanner.HapticFeedBack.POSITIVE, coroutineScope = viewModelScope
        ) {
            _banner.value = it
        }
    }

    /**
     * Shows an alert icon and negative haptic feedback with the message as given.
     */
    internal fun showError(message: String) {
        bannerJob?.cancel()
        bannerJob = FJBanner.create(PilotLocalImageContent(FoodJourneyImageResource.ALERT), message, FJBanner.HapticFeedBack.NEGATIVE, coroutineScope = viewModelScope) {
            _banner.value = it
        }
    }
}

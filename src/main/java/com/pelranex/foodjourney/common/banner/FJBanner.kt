/*
 * Describes a short-lived banner with an icon, a message and an optional haptic kind, and builds
 * its content from a recipe-list button's state and type. create passes the banner to the caller's
 * updateBanner callback at once. It also launches a coroutine in the given scope that later sends
 * null through the same callback, so the callback holds the shown state.
 * messageFromButtonStatesAndTypes and iconFromButtonType supply the message and icon that create
 * takes.
 */
package com.pelranex.foodjourney.common.banner

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

data class FJBanner(
    val icon: PilotLocalImageContent,
    val message: String,
    val hapticFeedBack: HapticFeedBack?
) {

    companion object {
        fun create(
            icon: PilotLocalImageContent,
            message: String,
            hapticFeedBack: HapticFeedBack? = null,
            duration: Duration = 3.seconds,
            coroutineScope: CoroutineScope,
            updateBanner: (FJBanner?) -> Unit,
        ): Job {
            // Clears the banner once the duration has elapsed
            val job =
                coroutineScope.launch {
                    delay(duration)
                    updateBanner(null)
                }
            // Runs just after launch returns, so with the default 3 seconds the banner is
            // published first and the null follows about 3 seconds later.
            updateBanner(FJBanner(icon, message, hapticFeedBack))
            // Cancelling this Job before the delay ends skips the clear, and the banner stays set
            // until the caller replaces it.
            return job
        }

        fun messageFromButtonStatesAndTypes(
            i18N: I18N,
            state: RecipeListViewData.ButtonState,
            type: RecipeListViewData.ButtonType
        ): String {
            // Prefix and suffix are looked up separately and then combined through BANNER_MESSAGE;
            // for example, FAVORITE with ADD pairs BANNER_REMOVED_PREFIX with
            // BANNER_FAVORITES_SUFFIX.
            val prefix = when (state) {
                RecipeListViewData.ButtonState.REMOVE -> i18N.get(KWordTranslation.BANNER_ADDED_PREFIX)
                RecipeListViewData.ButtonState.ADD -> i18N.get(KWordTranslation.BANNER_REMOVED_PREFIX)
            }
            val suffix = when (type) {
                RecipeListViewData.ButtonType.FAVORITE -> i18N.get(KWordTranslation.BANNER_FAVORITES_SUFFIX)
                RecipeListViewData.ButtonType.MENU -> i18N.get(KWordTranslation.BANNER_WEEKLY_MENU_SUFFIX)
            }
            return i18N.t(
                KWordTranslation.BANNER_MESSAGE,
                "prefix" to prefix,
                "suffix" to suffix
            )
        }

        /**
         * Only the type picks the icon; the button state does not change it.
         */
        fun iconFromButtonType(type: RecipeListViewData.ButtonType): PilotLocalImageContent = when (type) {
            RecipeListViewData.ButtonType.FAVORITE -> PilotLocalImageContent(FoodJourneyImageResource.FAVORITE_ICON)
            RecipeListViewData.ButtonType.MENU -> PilotLocalImageContent(FoodJourneyImageResource.CALENDAR_ICON)
        }
    }

    enum class HapticFeedBack {
        POSITIVE,
        NEGATIVE
    }
}

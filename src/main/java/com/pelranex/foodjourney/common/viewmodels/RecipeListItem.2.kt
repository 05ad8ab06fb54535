/*
 * Holds the immutable display data for one recipe row: its id and name, a remote image with an
 * optional starred-product image, a list of time entries, buttons and a click callback.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Because itemAction is a function value, data-class equality compares it by reference, so two
 * items with identical data but separate lambda instances are not equal.
 */
data class RecipeListItem(
    val id: Int,
    val name: String,
    val image: RecipeImage,
    val timeItems: List<TimeItems>,
    val buttons: List<PilotButton>,
    val itemAction: () -> Unit
) {
    data class RecipeImage(
        val image: PilotRemoteImage,
        val starredProductImage: StarredProductContainer?
    ) {
        data class StarredProductContainer(val starredProduct: PilotRemoteImage)
    }

    data class ButtonContent(val imageResource: PilotLocalImageContent, val backgroundColor: String)

    /**
     * Sealed, so a `when` over these two variants can be exhaustive without an else branch.
     */
    sealed class TimeItems {
        data class IconText(val icon: PilotLocalImageContent, val time: String) : TimeItems()
        data class TitleValue(val title: String, val value: String) : TimeItems()
    }
}

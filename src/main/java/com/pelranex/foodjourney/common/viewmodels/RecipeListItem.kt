package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

data class RecipeListItem(
    val id: Int,
    val name: String,
    val image: RecipeImage,
    val iconTextPairs: List<TimeItems>,
    val floatingButtons: List<PilotButton<ButtonContent>>,
    val action: () -> Unit,
) {
    data class ButtonContent(
        val icon: PilotLocalImageContent,
        val style: ButtonStyle,
    )

    enum class ButtonStyle {
        ADD,
        REMOVE,
        FAVORITE,
        UNFAVORITE,
    }

    data class RecipeImage(
        val imageUrl: PilotRemoteImage,
        val starredProduct: StarredProductContainer? = null) {

        /**
         * The arrow image is fixed for every container and is not part of equals or copy, since it
         * is declared in the body.
         */
        data class StarredProductContainer(
            val productImageUrl: PilotRemoteImage,
        ) {
            val arrowImage = PilotLocalImageContent(FoodJourneyImageResource.CURVED_ARROW)
        }
    }

    /**
     * Implemented only by the two nested types shown, so a renderer can branch on them.
     */
    interface TimeItems {
        data class IconText(
            val icon: PilotLocalImageContent,
            val text: String,
        ) : TimeItems

        data class TitleValue(
            val title: String,
            val value: String,
        ) : TimeItems
    }
}

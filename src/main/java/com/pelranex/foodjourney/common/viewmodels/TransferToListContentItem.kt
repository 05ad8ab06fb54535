/*
 * Defines the closed set of rows that the transfer screen can show. Every row carries an
 * identifier through ContentIdentifiable. The introduction and title rows use fixed identifiers
 * because the view model builds exactly one of each. Recipe rows and ingredient sections receive
 * identifiers from the view model, which builds them from the recipe id.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.viewmodels.custom.ContentIdentifiable

sealed interface TransferToListContentItem : ContentIdentifiable {
    data class IntroductionSection(
        val message: String,
        val image: PilotLocalImageContent,
        val disclaimer: String? = null
    ) : TransferToListContentItem {
        /**
         * This is a constant rather than a constructor value, so every IntroductionSection has the
         * same identifier.
         */
        override val identifier = "transfer-introduction-section"
    }

    data class Recipe(
        val image: PilotRemoteImage,
        val name: String,
        override val identifier: String
    ) : TransferToListContentItem

    data class TitleSection(
        val title: String,
        val recipesCount: String
    ) : TransferToListContentItem {
        override val identifier = "transfer-title-section"
    }

    /**
     * Holds the per-recipe ingredient blocks. Selectable rows are toggle buttons, other products
     * are plain names, and Empty is used when a recipe has no ingredients.
     */
    sealed interface IngredientsSection : TransferToListContentItem {
        data class SelectableProducts(
            val title: String,
            val list: List<PilotButton<IngredientToggleContent>>,
            override val identifier: String,
        ) : IngredientsSection

        data class OtherProducts(
            val title: String,
            val list: List<String>,
            override val identifier: String,
        ) : IngredientsSection

        data class Empty(
            val icon: PilotLocalImageContent,
            val message: String,
            override val identifier: String
        ) : IngredientsSection
    }
}

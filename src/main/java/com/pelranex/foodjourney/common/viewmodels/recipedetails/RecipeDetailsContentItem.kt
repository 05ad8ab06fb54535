/*
 * Describes the kinds of item a recipe details screen can show: the recipe itself, a section of
 * product buttons, a text-only section of other ingredients, and a sponsor image. Each item
 * carries a default identifier that is fixed for its kind, so two items of the same kind share it
 * unless another is passed.
 */
package com.pelranex.foodjourney.common.viewmodels.recipedetails

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.viewmodels.RecipeListItem
import com.pelranex.foodjourney.common.viewmodels.custom.ContentIdentifiable

sealed interface RecipeDetailsContentItem : ContentIdentifiable {
    data class RecipeDetails(
        val recipeListItem: RecipeListItem,
        override val identifier: String = "recipe-detail"
    ) : RecipeDetailsContentItem

    data class ProductsSection(
        val title: String,
        val products: List<PilotButton<ProductImageContent>>,
        val isLoading: Boolean = false,
        override val identifier: String = "products-section"
    ) : RecipeDetailsContentItem {
        /**
         * The product data shown inside each product button; hasRebate is private but remains part
         * of equals and copy as a constructor value.
         */
        data class ProductImageContent(
            val id: Int,
            val image: PilotRemoteImage,
            val name: String?,
            val brand: String?,
            private val hasRebate: Boolean,
        ) {
            /**
             * Set once at construction and not part of equals; for example, hasRebate = false
             * gives null, and true gives the rebate icon.
             */
            val rebateImage: PilotLocalImageContent? = if (hasRebate) {
                PilotLocalImageContent(
                    FoodJourneyImageResource.REBATE_ICON
                )
            } else null
        }
    }

    data class OtherIngredientsSection(
        val title: String,
        val ingredients: String,
        override val identifier: String = "other-ingredients"
    ) : RecipeDetailsContentItem

    data class Sponsor(
        val image: PilotLocalImageContent,
        override val identifier: String = "sponsor"
    ) : RecipeDetailsContentItem
}

/*
 * Maps each made-in label to the local logo image the screen draws for it, one logo per enum
 * value. The when has no else branch, so a new ProductMadeInType constant will not compile here
 * until it gets a logo.
 */
@file:JvmName("ProductDetailsViewModelKt")

package com.pelranex.foodjourney.common.viewmodels.product

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

val ProductMadeInType.imageResource: PilotLocalImageContent
    get() = when (this) {
        ProductMadeInType.FOOD_FROM_QUEBEC -> {
            PilotLocalImageContent(FoodJourneyImageResource.LOGO_FOOD_FROM_QUEBEC)
        }
        ProductMadeInType.FOOD_PREPARED_IN_QUEBEC -> {
            PilotLocalImageContent(FoodJourneyImageResource.LOGO_FOOD_PREPARED_IN_QUEBEC)
        }
        ProductMadeInType.ORGANIC_FOOD_FROM_QUEBEC -> {
            PilotLocalImageContent(FoodJourneyImageResource.LOGO_ORGANIC_FOOD_FROM_QUEBEC)
        }
        ProductMadeInType.ORGANIC_FOOD_PREPARED_IN_QUEBEC -> {
            PilotLocalImageContent(FoodJourneyImageResource.LOGO_ORGANIC_FOOD_PREPARED_IN_QUEBEC)
        }
    }

/*
 * Carries the pantry-items screen arguments between destinations, either as a JSON string or
 * rebuilt from route parameters. The nested Source picks a meal-planner period or a single recipe,
 * and toPantryItemsSource maps it onto the model type. toJson and fromJson share the default Json
 * instance, so their output and input match.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.mealplanner.model.PantryItemsSource
import com.pelranex.common.mealplanner.model.TransferDestination
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class MealPlannerPantryItemsNavigationData(
    val resultKey: String,
    val source: Source,
    val transferDestination: TransferDestination
) {
    /**
     * Sealed, so the when in toPantryItemsSource is exhaustive and a new subclass needs a new
     * branch there.
     */
    @Serializable
    sealed class Source {
        @Serializable
        data class Period(val period: MealPlannerPeriod): Source()

        @Serializable
        data class RecipeId(val recipeId: String): Source()

        fun toPantryItemsSource(): PantryItemsSource {
            return when (this) {
                is Period -> PantryItemsSource.Period(period)
                is RecipeId -> PantryItemsSource.RecipeId(recipeId)
            }
        }
    }

    fun toJson(): String {
        // Because Source is a sealed Serializable class, it is encoded with a type discriminator.
        return Json.encodeToString(this)
    }

    companion object {
        fun fromJson(
            json: String
        ): MealPlannerPantryItemsNavigationData {
            return Json.decodeFromString<MealPlannerPantryItemsNavigationData>(
                string = json
            )
        }

        fun fromRouteParams(
            params: Map<String, String>
        ): MealPlannerPantryItemsNavigationData {

            val source =
                if (params.containsKey("period")) {
                    Source.Period(
                        period = MealPlannerPeriod.valueOf(
                            value = params["period"] ?: ""
                        )
                    )
                } else {
                    Source.RecipeId(
                        recipeId = params["recipeId"] ?: ""
                    )
                }

            return MealPlannerPantryItemsNavigationData(
                resultKey = params["resultKey"] ?: "",
                source = source,
                transferDestination = TransferDestination.valueOf(
                    value = params["transferDestination"] ?: ""
                )
            )
        }
    }
}

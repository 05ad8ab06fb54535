/*
 * Holds display data for one weekly flyer, tagged as past, current or next. It converts that data
 * to the Flyer domain model. A placeholder flyer dated today can also be built, with zero
 * availability and no recipes.
 */
package com.pelranex.foodjourney.common.usecase

import com.pelranex.foodjourney.common.models.Flyer
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

data class FlyerViewData(
    val startDate: String,
    val endDate: String,
    val daysUnitAvailability: Int,
    val isLocked: Boolean,
    val type: Type,
    val recipeNumber: String
) {
    companion object {
        /**
         * Takes the device's current date in its default time zone, as ISO yyyy-MM-dd from
         * LocalDate.toString. The end date is left empty and recipeNumber is "0", so asFlyer can
         * still parse it.
         */
        fun createCurrentDayDummyFlyer(): FlyerViewData {
            return FlyerViewData(
                startDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString(),
                endDate = "",
                daysUnitAvailability = 0,
                isLocked = false,
                type = Type.CURRENT,
                recipeNumber = "0"
            )
        }

        /**
         * Declared inside the companion, so callers must import FlyerViewData.Companion.asFlyer or
         * be in the companion's scope.
         */
        fun FlyerViewData.asFlyer(): Flyer {
            // recipeNumber must hold a plain integer: "12" gives recipesCount 12, and non-numeric
            // text makes toInt throw NumberFormatException.
            return Flyer(
                startDate = startDate,
                endDate = endDate,
                daysUnitAvailability = daysUnitAvailability,
                isLocked = isLocked,
                recipesCount = recipeNumber.toInt(),
                type = when (type) {
                    // Each Type maps one-to-one onto Flyer.FlyerType; the exhaustive when stops
                    // compiling if a Type is added without a mapping.
                    Type.PAST -> Flyer.FlyerType.PAST
                    Type.CURRENT -> Flyer.FlyerType.CURRENT
                    Type.NEXT -> Flyer.FlyerType.NEXT
                }
            )
        }
    }

    enum class Type {
        PAST,
        CURRENT,
        NEXT
    }
}

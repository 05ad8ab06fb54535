/*
 * Converts flyers between the model and the view data forms, one field at a time. The recipe count
 * becomes a string on the way out and is parsed back on the way in, and the three flyer types map
 * one to one in each direction.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.usecase.FlyerViewData

internal fun Flyer.toViewData() = FlyerViewData(
    startDate = startDate,
    endDate = endDate,
    daysUnitAvailability = daysUnitAvailability,
    isLocked = isLocked,
    type = type.toViewDataType(),
    recipeNumber = recipesCount.toString()
)

internal fun Flyer.FlyerType.toViewDataType() = when (this) {
    Flyer.FlyerType.CURRENT -> FlyerViewData.Type.CURRENT
    Flyer.FlyerType.NEXT -> FlyerViewData.Type.NEXT
    Flyer.FlyerType.PAST -> FlyerViewData.Type.PAST
}

/**
 * recipeNumber.toInt() throws NumberFormatException when the string is not a plain integer, for
 * example an empty string.
 */
internal fun FlyerViewData.toFlyer() = Flyer(
    startDate = startDate,
    endDate = endDate,
    daysUnitAvailability = daysUnitAvailability,
    isLocked = isLocked,
    type = type.toViewDataType(),
    recipesCount = recipeNumber.toInt()
)

internal fun FlyerViewData.Type.toViewDataType() = when (this) {
    FlyerViewData.Type.CURRENT -> Flyer.FlyerType.CURRENT
    FlyerViewData.Type.NEXT -> Flyer.FlyerType.NEXT
    FlyerViewData.Type.PAST -> Flyer.FlyerType.PAST
}

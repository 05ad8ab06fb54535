/*
 * Packs the flyer list load state and the selected flyer type into one Pair, in that order.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.usecase.FlyerViewData

fun myMenuFlowState(flowState: DataState<List<FlyerViewData>, Throwable>, selectedFlyerViewDataType: FlyerViewData.Type) =
    flowState to selectedFlyerViewDataType

/*
 * Contract for loading weekly flyers for a recipes type, tracking which flyer is selected, and
 * refreshing the data. Loads report through DataState with Throwable errors. selectedFlyer takes
 * the caller's CoroutineScope and returns a StateFlow, which always holds a current value.
 */
package com.pelranex.foodjourney.common.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FlyersUseCase {
    fun flyers(recipesType: FlyerRecipesType, refresh: Boolean = false): Flow<DataState<List<FlyerViewData>, Throwable>>

    fun currentFlyer(
        coroutineScope: CoroutineScope,
        recipesType: FlyerRecipesType
    ): Flow<DataState<FlyerViewData, Throwable>>

    fun selectedNextOrCurrentFlyer(): Flow<DataState<FlyerViewData, Throwable>>

    fun selectedFlyerType(): Flow<FlyerViewData.Type>

    suspend fun changeSelectedFlyer(type: FlyerViewData)

    suspend fun refreshFlyers(recipesType: FlyerRecipesType)

    fun selectedFlyer(coroutineScope: CoroutineScope): StateFlow<FlyerViewData>
}

/*
 * Declares the flyer contract: a flyer list stream per recipe type that can force a refresh, plus
 * an observable selected flyer and flyer type that callers change through changeSelectedFlyer.
 */
package com.pelranex.foodjourney.common.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FlyersRepository {
    fun flyersFlow(recipesType: FlyerRecipesType, refresh: Boolean = false): Flow<DataState<List<Flyer>, Throwable>>
    val selectedFlyerFlow: StateFlow<Flyer?>
    val selectedFlyerTypeFlow: Flow<Flyer.FlyerType>
    suspend fun refreshFlyers(recipesType: FlyerRecipesType)
    suspend fun changeSelectedFlyer(flyer: Flyer)
}

/*
 * Turns repository flyer data into view data and wraps the results in DataState flows. The list
 * flow converts each flyer to view data. Derived flows pick out the current flyer or the selected
 * one. When either is missing, they fall back to a dummy current-day flyer, a pending state or an
 * error. The suspend methods pass refresh and selection requests straight to the repository.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.pelranex.foodjourney.common.extensions.lazilyStateIn
import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import com.pelranex.foodjourney.common.repository.FlyersRepository
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.koin.core.annotation.Factory

@Factory
internal class FlyersUseCaseImpl(private val flyersRepository: FlyersRepository) : FlyersUseCase {
    override fun flyers(recipesType: FlyerRecipesType, refresh: Boolean): Flow<DataState<List<FlyerViewData>, Throwable>> =
        flyersRepository.flyersFlow(recipesType, refresh).map { flyerList -> flyerList.mapData { it.map { type -> type.toViewData() } } }

    override fun currentFlyer(coroutineScope: CoroutineScope, recipesType: FlyerRecipesType): Flow<DataState<FlyerViewData, Throwable>> =
        flyers(recipesType).mapValue { it.find { flyer -> flyer.type == FlyerViewData.Type.CURRENT } ?: FlyerViewData.createCurrentDayDummyFlyer() }

    override fun selectedFlyer(coroutineScope: CoroutineScope): StateFlow<FlyerViewData> =
        flyersRepository.selectedFlyerFlow.map { it?.toViewData() }.mapNotNull { it }.lazilyStateIn(coroutineScope, FlyerViewData.createCurrentDayDummyFlyer())

    override fun selectedNextOrCurrentFlyer(): Flow<DataState<FlyerViewData, Throwable>> =
        combine(flyersRepository.selectedFlyerFlow, flyersRepository.flyersFlow(FlyerRecipesType.RECIPES)) { selectedFlyer, flyersState ->
            var selectedFlyerType = selectedFlyer?.type ?: return@combine DataState.pending()
            when (flyersState) {
                is DataState.Error -> DataState.error(flyersState.error)
                is DataState.Pending -> DataState.pending()
                is DataState.Data -> {
                    // A past flyer selection resolves to the current flyer
                    if (selectedFlyerType == Flyer.FlyerType.PAST) {
                        selectedFlyerType = Flyer.FlyerType.CURRENT
                    }
                    // For example, a PAST selection with a list holding CURRENT and NEXT yields
                    // CURRENT. If no flyer of the resolved type exists, an error is emitted and
                    // there is no fallback.
                    flyersState.value.find { it.type == selectedFlyerType }?.toViewData()?.let { DataState.Data(it) } ?: DataState.error(IllegalStateException("Flyer not found"))
                }
            }
        }

    override fun selectedFlyerType(): Flow<FlyerViewData.Type> =
        flyersRepository.selectedFlyerTypeFlow.map { it.toViewDataType() }

    override suspend fun refreshFlyers(recipesType: FlyerRecipesType) {
        flyersRepository.refreshFlyers(recipesType)
    }

    override suspend fun changeSelectedFlyer(type: FlyerViewData) {
        // The view data is converted back into a Flyer before the repository receives it.
        flyersRepository.changeSelectedFlyer(type.toFlyer())
    }
}

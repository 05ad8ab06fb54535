/*
 * Serves three fixed flyers, current, past and next, through the flyers use case. The
 * constructor's PreviewState chooses which DataState the flyers list flow emits. The selected,
 * current and type flows ignore that state and always read from the fixed list. Each call builds a
 * new flow, so calls share no state and the suspend setters leave every later result unchanged.
 */
package com.pelranex.foodjourney.common.usecase.preview

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.stateDataData
import com.dralanor.trikot.datasources.stateDataError
import com.dralanor.trikot.datasources.stateDataPending
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

class FlyersUseCasePreview(private val previewState: PreviewState = PreviewState.DATA) : FlyersUseCase {
    companion object {
        /**
         * Order matters: index 0, the CURRENT flyer, feeds the selected-flyer and type calls, and
         * index 1, the PAST flyer, feeds currentFlyer.
         */
        val previewFlyers = listOf(
            FlyerViewData(
                startDate = "2024-05-02",
                endDate = "2024-05-08",
                daysUnitAvailability = 0,
                isLocked = false,
                type = FlyerViewData.Type.CURRENT,
                recipeNumber = "10"
            ),
            FlyerViewData(
                startDate = "2024-04-25",
                endDate = "2024-05-01",
                daysUnitAvailability = 0,
                isLocked = false,
                type = FlyerViewData.Type.PAST,
                recipeNumber = "30"
            ),
            FlyerViewData(
                startDate = "2024-05-09",
                endDate = "2024-05-15",
                daysUnitAvailability = 0,
                isLocked = false,
                type = FlyerViewData.Type.NEXT,
                recipeNumber = "20"
            ),
        )
    }

    override fun flyers(
        recipesType: FlyerRecipesType,
        refresh: Boolean
    ): Flow<DataState<List<FlyerViewData>, Throwable>> {
        return flowOf(
            when (previewState) {
                PreviewState.DATA -> stateDataData(previewFlyers)
                PreviewState.EMPTY -> stateDataData(emptyList())
                PreviewState.LOADING -> stateDataPending()
                PreviewState.ERROR -> stateDataError(Throwable("Error"))
            }
        )
    }

    /**
     * The scope is unused and each call makes a new MutableStateFlow, so a value written through
     * one returned flow is not seen by the next caller.
     */
    override fun selectedFlyer(coroutineScope: CoroutineScope): MutableStateFlow<FlyerViewData> =
        MutableStateFlow(previewFlyers.first())

    override fun selectedNextOrCurrentFlyer(): Flow<DataState<FlyerViewData, Throwable>> {
        // Always wraps the first flyer in a Data state, whatever the PreviewState.
        return MutableStateFlow(DataState.Data(previewFlyers.first()))
    }

    override fun currentFlyer(
        coroutineScope: CoroutineScope,
        recipesType: FlyerRecipesType
    ): Flow<DataState<FlyerViewData, Throwable>> =
        flowOf(
            DataState.data(previewFlyers.get(1))
        )

    /**
     * Type of the first flyer, CURRENT; changeSelectedFlyer does not alter it.
     */
    override fun selectedFlyerType(): Flow<FlyerViewData.Type> =
        MutableStateFlow(previewFlyers.first().type)


    /**
     * Neither setter touches the fixed list, so refreshing or selecting leaves every flow's output
     * the same.
     */
    override suspend fun refreshFlyers(recipesType: FlyerRecipesType) { /* no-op */
    }

    override suspend fun changeSelectedFlyer(type: FlyerViewData) { /* no-op */
    }
}

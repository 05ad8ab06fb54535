/*
 * Provides a store locator use case that ignores its inputs and returns fixed sample data chosen
 * by the PreviewState given at construction, so screens can be rendered without real stores. Each
 * lookup builds one DataState from that state and wraps it in a flow that emits it once and then
 * completes. The list lookup maps LOADING, EMPTY, ERROR and DATA to pending, an empty list, an
 * error and three sample stores. The details lookup handles only LOADING and ERROR specially and
 * treats every other state as data. Marking a favorite changes nothing, so later results never
 * reflect it.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.http.overture.model.Store
import com.pelranex.common.stores.model.MapCoordinates
import com.pelranex.common.stores.usecase.OfferedServiceViewData
import com.pelranex.common.stores.usecase.OpeningTime
import com.pelranex.common.stores.usecase.OpeningTimeType
import com.pelranex.common.stores.usecase.OpeningTimeViewData
import com.pelranex.common.stores.usecase.StoreDeliveryType
import com.pelranex.common.stores.usecase.StoreDetailsViewData
import com.pelranex.common.stores.usecase.StoreListViewData
import com.pelranex.common.stores.usecase.StoreLocatorUseCase
import com.pelranex.common.stores.usecase.StoreSpecialType
import com.pelranex.common.stores.usecase.StoreViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The state defaults to DATA, so a bare constructor call yields populated results, and it stays
 * fixed for the lifetime of the instance.
 */
class StoreLocatorUseCasePreview(private val previewState: PreviewState = PreviewState.DATA) : StoreLocatorUseCase {

    /**
     * Does nothing and keeps no state, so getDetails still reports isFavorite as false afterwards.
     */
    override suspend fun setAsFavorite(store: StoreViewData) {}

    /**
     * Neither coordinate flow is ever collected, so their values and emissions have no effect on
     * what is returned.
     */
    override fun getStores(
        mapCoordinates: Flow<MapCoordinates>,
        distanceCoordinates: Flow<MapCoordinates?>
    ): Flow<DataState<StoreListViewData, Throwable>> {

        val state: DataState<StoreListViewData, Throwable> = when (previewState) {
            PreviewState.LOADING -> stateDataPending<StoreListViewData>()
            // EMPTY counts as loaded data rather than pending or error: it passes null for the
            // first field and an empty list for the second, the same shape that DATA fills with
            // one store and two more.
            PreviewState.EMPTY -> stateDataData<StoreListViewData>(StoreListViewData(null, listOf()))
            // A bare Throwable carries no message or cause.
            PreviewState.ERROR -> stateDataError(Throwable())

            PreviewState.DATA -> {
                // Base sample. The other two stores are copies, so they keep its addresses and
                // internal Store and differ only in the fields they name.
                val store1 =
                    StoreViewData(
                        id = "1",
                        name = "Marché IGA de Valéria",
                        addressLine1 = "1654 sesame Street",
                        addressLine2 = "J7J7J7, Montréal, Québec",
                        distanceToUser = "44km",
                        deliveryType = StoreDeliveryType.STORE,
                        coordinates = MapCoordinates(45.543729, -73.576488),
                        internalStore = Store("", "")
                    )
                // A null distanceToUser gives a store with no distance value.
                val store1a =
                    store1.copy(
                        id = "2",
                        name = "Some other IGA",
                        distanceToUser = null,
                        coordinates = MapCoordinates(45.569104, -73.551407),
                        deliveryType = StoreDeliveryType.VOILA
                    )
                // Pairs a long name with a larger distance string.
                val store1b =
                    store1.copy(
                        id = "3",
                        name = "IGA store with a very long name to validate how it is handled",
                        deliveryType = StoreDeliveryType.NO_DELIVERY,
                        coordinates = MapCoordinates(45.533845, -73.551031),
                        distanceToUser = "144km",
                    )

                // store1 goes in the first field and the two copies in the list, for three stores
                // in total.
                stateDataData(StoreListViewData(store1, listOf(store1a, store1b)))
            }
        }

        // flowOf emits this single value and completes, so collectors never see a later change of
        // state.
        return flowOf(state)
    }

    /**
     * Delegates to the parameterless overload without touching either flow, so every store passed
     * in gets the same details.
     */
    override fun getDetails(
        store: Flow<StoreViewData>,
        distanceCoordinates: Flow<MapCoordinates>
    ): Flow<DataState<StoreDetailsViewData, Throwable>> {
        return getDetails()
    }

    fun getDetails(): Flow<DataState<StoreDetailsViewData, Throwable>> {
        // There is no EMPTY branch here, so EMPTY and DATA both fall into else and return the
        // sample details.
        val state: DataState<StoreDetailsViewData, Throwable> = when (previewState) {
            PreviewState.LOADING -> stateDataPending<StoreDetailsViewData>()
            PreviewState.ERROR -> stateDataError(Throwable())
            else -> {
                // Its id and name match the list's first sample, but its coordinates are 0.0, 0.0.
                val storeLocator = StoreViewData(
                    id = "1",
                    name = "Marché IGA de Valéria",
                    addressLine1 = "1654 sesame Street",
                    addressLine2 = "J7J7J7, Montréal, Québec",
                    distanceToUser = "44km",
                    deliveryType = StoreDeliveryType.STORE,
                    coordinates = MapCoordinates(0.0, 0.0),
                    internalStore = Store("", "")
                )

                // Holds two opening time groups, store hours with three entries (one marked as an
                // exception) and delivery hours with two, plus one service category listing two
                // services.
                stateDataData<StoreDetailsViewData>(
                    StoreDetailsViewData(
                        summary = storeLocator,
                        canBeFavorite = true,
                        isFavorite = false,
                        phoneNumber = "1-514-555-3556",
                        email = "email",
                        specialType = StoreSpecialType.RACHELLE_BERY,
                        isVoila = true,
                        openingTimes = listOf(
                            OpeningTimeViewData(
                                type = OpeningTimeType.STORE,
                                items = listOf(
                                    OpeningTime(day = "Monday", hours = "08:00 AM - 10:00 PM", isToday = false, isException = false),
                                    OpeningTime(day = "Wednesday", hours = "08:00 AM - 10:00 PM", isToday = true, isException = false),
                                    OpeningTime(day = "2021-06-34", hours = "Closed", isToday = false, isException = true),
                                )
                            ),
                            OpeningTimeViewData(
                                type = OpeningTimeType.DELIVERY,
                                items = listOf(
                                    OpeningTime(day = "Monday", hours = "08:00 AM - 10:00 PM", isToday = false, isException = false),
                                    OpeningTime(day = "Wednesday", hours = "08:00 AM - 10:00 PM", isToday = true, isException = false),
                                )
                            )
                        ),
                        offeredServices = listOf(
                            OfferedServiceViewData(
                                category = "COUNTERS",
                                services = listOf(
                                    "Ready-to-eat",
                                    "Donus mads in store"
                                )
                            )
                        )
                    )
                )
            }
        }
        // Like the list lookup, this emits once and then completes.
        return flowOf(state)
    }
}

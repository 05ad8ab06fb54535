/*
 * One store's list row: display texts, delivery type and coordinates, plus an optional distance
 * text, an optional map-center distance and the source Store.
 */
package com.pelranex.common.stores.usecase

import com.pelranex.common.http.overture.model.Store
import com.pelranex.common.stores.model.MapCoordinates

data class StoreViewData(
    val id: String,
    val name: String,
    val addressLine1: String,
    val addressLine2: String,
    val distanceToUser: String? = null,
    val distanceToMapCenter: Double? = null,
    val deliveryType: StoreDeliveryType,
    val coordinates: MapCoordinates,
    val internalStore: Store,
)

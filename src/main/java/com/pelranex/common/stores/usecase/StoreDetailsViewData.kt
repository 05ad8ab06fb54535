/*
 * Holds the view data for one store's details: its list summary plus contact fields, favorite
 * flags, schedules and grouped services.
 */
package com.pelranex.common.stores.usecase

data class StoreDetailsViewData(
    val summary: StoreViewData,
    val canBeFavorite: Boolean,
    val isFavorite: Boolean,
    val phoneNumber: String?,
    val email: String?,
    val specialType: StoreSpecialType?,
    val isVoila: Boolean,
    val openingTimes: List<OpeningTimeViewData>,
    val offeredServices: List<OfferedServiceViewData>,
)

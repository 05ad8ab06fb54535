/*
 * Holds one store's identifiers, contact details, store, delivery and pick-up schedules,
 * fulfillment location and property bag as a kotlinx-serializable value.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.lists.model.LocalizableString
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding accepts input that leaves out any
 * field, and code reading an instance must handle null for each.
 */
@Serializable
data class StoreDetails(
    val id: String? = null,
    val name: String? = null,
    val number: String? = null,
    val displayName: LocalizableString? = null,
    val phoneNumber:String? = null,
    val email:String? = null,
    val storeSchedule: StoreDetailsSchedule? = null,
    val deliverySchedule: StoreDetailsSchedule? = null,
    val pickUpSchedule: StoreDetailsSchedule? = null,
    val fulfillmentLocation: StoreDetailsFulfillmentLocation? = null,
    val propertyBag: StoreDetailsPropertyBag? = null,
    val scopeId: String? = null,
){

}

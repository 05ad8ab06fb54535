package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

/**
 * A store of the nearest-stores search. Only id and number are required; the address parts,
 * position and service flags may be absent.
 */
@Serializable
data class Store(
    val id: String,
    val number: String,
    val name: String? = null,
    val addressLine1: String? = null,
    val city: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val supportDelivery: Boolean = false,
    val isServedByVoila: Boolean = false,
    val isOnlineCommerceEnabled: Boolean = false,
)

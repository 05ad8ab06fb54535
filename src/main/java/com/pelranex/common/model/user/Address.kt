package com.pelranex.common.model.user

import kotlinx.serialization.Serializable

/**
 * A postal address of a customer or a store. Every property has a default, so JSON may omit any
 * of them.
 */
@Serializable
data class Address(
    val id: String? = null,
    val addressName: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val postalCode: String? = null,
    val phoneNumber: String? = null,
    val phoneExtension: String? = null,
    val regionCode: String? = null,
    val isPreferredBilling: Boolean = false,
    val isPreferredShipping: Boolean = false,
    val line1: String? = null,
    val line2: String? = null,
    val notes: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val propertyBag: AddressPropertyBag? = null,
)

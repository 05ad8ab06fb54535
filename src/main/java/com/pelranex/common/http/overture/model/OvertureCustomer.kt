/*
 * Defines a customer record that kotlinx.serialization maps to and from JSON, with every field
 * optional.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a payload missing any key still decodes. The JSON keys
 * created and lastModified map onto createdDate and lastModifiedDate. All other keys must match
 * the property names exactly.
 */
@Serializable
data class OvertureCustomer(
    val accountStatus: String? = null,
    @SerialName("created") val createdDate: String? = null,
    @SerialName("lastModified") val lastModifiedDate: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneExtension: String? = null,
    val phoneNumber: String? = null,
    val customerType: String? = null,
    val cellNumber: String? = null,
    val phoneNumberWork: String? = null,
    val phoneExtensionWork: String? = null,
    val faxNumber: String? = null,
    val faxExtension: String? = null,
    val language: String? = null,
    val customerId: String? = null,
    val propertyBag: CustomerPropertyBag? = null,
    val scopeId: String? = null,
    val username: String? = null,
    val id: String? = null,
)

package com.pelranex.common.http.overture.model

import com.pelranex.common.recipes.model.DietCommon
import kotlinx.serialization.Serializable

/**
 * Body of the customer update (PUT): the whole profile is sent each time, copied from the stored
 * customer with the changed field replaced.
 */
@Serializable
data class OvertureCustomerRequest(
    val accountType: String? = null,
    val birthday: String? = null,
    val cellNumber: String? = null,
    val email: String? = null,
    val faxExtension: String? = null,
    val faxNumber: String? = null,
    val fidelityCardNumber: String? = null,
    val firstName: String? = null,
    val gender: String? = null,
    val lastConnectionStoreNumber: String? = null,
    val lastName: String? = null,
    val phoneExtension: String? = null,
    val phoneExtensionWork: String? = null,
    val phoneNumber: String? = null,
    val phoneNumberWork: String? = null,
    val postalCode: String? = null,
    val username: String? = null,
    val diet: DietCommon? = null,
    val loyaltyId: String? = null,
    val propertyBag: OvertureCustomerRequestPropertyBag? = null,
)

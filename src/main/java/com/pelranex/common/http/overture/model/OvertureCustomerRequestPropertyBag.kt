/*
 * Serializable customer request bag whose one field maps to the DefaultSubstitutionPreference key
 * and is null when absent.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OvertureCustomerRequestPropertyBag(
    @SerialName("DefaultSubstitutionPreference") val defaultSubstitutionPreference: String? = null
)

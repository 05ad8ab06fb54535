package com.pelranex.common.http.overture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model of the store details opening time.
 */
@Serializable
data class StoreDetailsOpeningTime constructor(
    // The serialized key is spelled "beginingTime"
    @SerialName("beginingTime")
    val beginningTime: String? = null,
    val endingTime: String? = null
)

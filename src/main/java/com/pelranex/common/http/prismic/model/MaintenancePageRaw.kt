package com.pelranex.common.http.prismic.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maintenance page document data as stored in Prismic; every field may be absent.
 */
@Serializable
data class MaintenancePageRaw(
    val environment: PrismicEnvironment? = null,
    val message: String? = null,
    @SerialName("start_date")
    val startDate: String? = null,
    @SerialName("end_date")
    val endDate: String? = null,
)

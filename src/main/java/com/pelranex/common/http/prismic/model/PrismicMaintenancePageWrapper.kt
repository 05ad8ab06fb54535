/*
 * Pairs a document id with its data, which decodes to null when the field is absent.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicMaintenancePageWrapper(
    val id: String,
    val data: MaintenancePageRaw? = null
)

/*
 * Serializable wrapper holding a results list of PrismicMaintenancePageWrapper; having no default,
 * decoding requires that field.
 */
package com.pelranex.common.http.prismic.model

@kotlinx.serialization.Serializable
data class PrismicMaintenancePageResponse(
    val results: List<PrismicMaintenancePageWrapper>
)

/*
 * Serializable holder for the list of home-alert entries in a Prismic response.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicHomeAlertResponse(
    val results: List<PrismicHomeAlertWrapper>
    )

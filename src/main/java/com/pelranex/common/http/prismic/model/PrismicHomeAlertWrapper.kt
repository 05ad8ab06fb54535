/*
 * Serializable alert entry pairing an id with optional data, null when absent.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicHomeAlertWrapper(
    val id: String,
    val data: HomeAlertRaw? = null
)

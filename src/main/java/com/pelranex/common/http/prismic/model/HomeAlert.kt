/*
 * Serializable alert with a required title and message, plus button text and URL that may each be
 * null.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeAlert(
    val title: String,
    val message: String,
    val buttonText: String?,
    val buttonURL: String?
)

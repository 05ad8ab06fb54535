/*
 * Carries an alert's text plus an optional button label and link.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so missing keys still decode.
 */
@Serializable
data class HomeAlertRaw(
    val title: String? = null,
    val message: String? = null,
    @SerialName("cta_title")
    val buttonText: String? = null,
    @SerialName("cta_web_url")
    val buttonURL: String? = null,
)

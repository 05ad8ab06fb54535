/*
 * Serializable model of a hockey promotion: start and end dates kept as raw strings, plus a URL
 * per language.
 */
package com.pelranex.common.config.hockeypromotion

import kotlinx.serialization.Serializable

@Serializable
data class HockeyPromotionConfiguration(
    val startDate: String,
    val endDate: String,
    val url: Translatable,
) {
    @Serializable
    data class Translatable(
        val fr: String,
        val en: String,
    )
}

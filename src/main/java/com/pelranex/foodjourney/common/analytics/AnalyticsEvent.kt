package com.pelranex.foodjourney.common.analytics

/** One food journey analytics event: its [name] and its string parameters. */
data class AnalyticsEvent(
    val name: String,
    val params: Map<String, String>,
)

/*
 * Carries a maintenance message with start and end date strings.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

/**
 * Missing dates fail decoding because they are non-null with no defaults.
 */
@Serializable
data class MaintenancePage(
    val message: String?,
    val startDate: String,
    val endDate: String
)

/*
 * Holds startup configuration decoded with kotlinx.serialization: a required endpoint and
 * anonymous token, optional service endpoints, feature flags and dated programs.
 */
package com.pelranex.common.config

import kotlinx.serialization.Serializable

/**
 * Any property with a default may be missing from the input, but a missing endpointUrl or
 * anonymousToken makes decoding fail.
 */
@Serializable
data class BootConfiguration(
    val endpointUrl: String,
    val anonymousToken: String,
    val mealPlannerEndpointUrl: String? = null,
    val mealPlannerAuthorizationToken: String? = null,
    val maintenanceMode: Boolean = false,
    val defaultStoreFenrolorCode: String = "",
    val stampsPrograms: List<StampsProgram> = emptyList(),
    val productSearchSuggestionsEnabled: Boolean = true,
    val isCustomerSupportChatEnabled: Boolean = false,
    val stampsEndpointUrl: String? = null,
    val bannerPromotionProgram: BannerPromotionProgram? = null,
) {

    @Serializable
    data class BannerPromotionProgram(
        val startDate: String,
        val endDate: String
    )

    /**
     * A program without a periods key decodes with an empty list.
     */
    @Serializable
    data class StampsProgram(
        val periods: List<StampsPeriod> = emptyList()
    )

    /**
     * Dates are kept as raw strings and are not parsed here.
     */
    @Serializable
    data class StampsPeriod(
        val startDate: String,
        val endDate: String
    )
}

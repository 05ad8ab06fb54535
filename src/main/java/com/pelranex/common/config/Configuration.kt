/*
 * Holds the app's settings as one immutable value: locale, branding, store and cart defaults,
 * image base paths per size, feature switches and service endpoints.
 */
package com.pelranex.common.config

import com.pelranex.common.model.Locale

/**
 * Four flags default to false, but isHockeyPromotionEnabled must be passed explicitly, and
 * hockeyPromotionUrl is the only nullable field.
 */
data class Configuration(
    val locale: Locale,
    val brand: String,
    val saleScope: String,
    val featuredStore: String,
    val defaultCartName: String,
    val maximumOrderItems: Int,
    val imageBasePaths: Map<ImageSize, String>,
    val defaultStoreFenrolorCode: String,
    val productSearchSuggestionsEnabled: Boolean = false,
    val isCustomerSupportChatEnabled: Boolean = false,
    val overtureBaseUrl: String,
    val stampsEnabled: Boolean = false,
    val stampsEndpointUrl: String,
    val mealPlannerBaseUrl: String,
    val mealPlannerAuthorizationToken: String,
    val bannerPromotionEnabled: Boolean = false,
    val isHockeyPromotionEnabled: Boolean,
    val hockeyPromotionUrl: String?,
)

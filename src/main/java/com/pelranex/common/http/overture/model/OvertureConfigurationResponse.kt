/*
 * Serializable model of a configuration payload; every property is a nullable String defaulting to
 * null, so keys missing from the input decode as null rather than failing.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

/**
 * Even count-like values such as maximumOrderItems are held as String, so callers must convert
 * them before doing arithmetic.
 */
@Serializable
data class OvertureConfigurationResponse(
    val brand: String? = null,
    val scopeId: String? = null,
    val featuredStore: String? = null,
    val defaultCartName: String? = null,
    val maximumOrderItems: String? = null,
    val largeProductImagesEnPath: String? = null,
    val mediumProductImagesEnPath: String? = null,
    val smallProductImagesEnPath: String? = null,
    val largeProductImagesFrPath: String? = null,
    val mediumProductImagesFrPath: String? = null,
    val smallProductImagesFrPath: String? = null,
    val largeProductImagesDefaultPath: String? = null,
    val mediumProductImagesDefaultPath: String? = null,
    val smallProductImagesDefaultPath: String? = null
)

/*
 * Supplies kotlinx.serialization Json builder settings.
 */
package com.pelranex.common.bootstrap

import kotlin.Unit

import kotlinx.serialization.json.JsonBuilder

/**
 * Accepts unknown keys, lenient input and NaN/Infinity; leaves out null properties and encodes
 * defaults.
 */
internal val JsonOvertureConfigurator: JsonBuilder.() -> Unit = {
    explicitNulls = false
    useAlternativeNames = false
    ignoreUnknownKeys = true
    isLenient = true
    allowSpecialFloatingPointValues = true
    encodeDefaults = true
}

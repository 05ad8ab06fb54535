/*
 * Configures a kotlinx.serialization JsonBuilder and can serve as the builder block of Json { }.
 */
package com.pelranex.common.bootstrap

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.useAlternativeNames = false
        // Keys with no matching property are skipped instead of failing decoding.
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        // Lets NaN and Infinity be encoded and decoded.
        builder.allowSpecialFloatingPointValues = true
    }
}

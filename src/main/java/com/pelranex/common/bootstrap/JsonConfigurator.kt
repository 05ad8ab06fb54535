package com.pelranex.common.bootstrap

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : Function1<JsonBuilder, Unit> {
    override fun invoke(p1: JsonBuilder) {
        // Extra keys in incoming JSON are skipped, lenient parsing is allowed, and NaN/Infinity
        // floats are accepted.
        p1.useAlternativeNames = false
        p1.ignoreUnknownKeys = true
        p1.isLenient = true
        p1.allowSpecialFloatingPointValues = true
    }
}

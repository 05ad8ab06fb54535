package com.pelranex.common.bootstrap


import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for a Json instance configured by JsonConfigurator; both Koin arguments are ignored,
 * so every call builds an independent instance.
 */
val JsonFactory: Function2<Scope, ParametersHolder, Json> = { _, _ ->
    Json { JsonConfigurator.invoke(this) }
}

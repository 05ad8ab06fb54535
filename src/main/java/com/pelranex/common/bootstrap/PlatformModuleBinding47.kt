package com.pelranex.common.bootstrap


import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for a Json instance configured by PlatformModuleBinding47Config; both Koin
 * arguments are ignored, so every call builds an independent instance.
 */
val PlatformModuleBinding47: Function2<Scope, ParametersHolder, Json> = { _, _ ->
    Json { JsonConfigurator.invoke(this) }
}

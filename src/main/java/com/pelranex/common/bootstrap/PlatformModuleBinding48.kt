package com.pelranex.common.bootstrap


import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds a fresh Json from PlatformModuleBinding48Config on each call; scope and
 * parameters are unused.
 */
val PlatformModuleBinding48: Function2<Scope, ParametersHolder, Json> = { _, _ ->
    Json { PlatformModuleBinding48Config.invoke(this) }
}

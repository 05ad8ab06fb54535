package com.pelranex.common.bootstrap


import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds a fresh Json from JsonOvertureConfigurator on each call; scope and
 * parameters are unused.
 */
val JsonOvertureFactory: Function2<Scope, ParametersHolder, Json> = { _, _ ->
    Json { JsonOvertureConfigurator.invoke(this) }
}

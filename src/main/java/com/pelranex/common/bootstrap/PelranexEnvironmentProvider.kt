/*
 * Reads PelranexEnvironment straight from Bootstrap in Koin's definition shape, so every consumer
 * resolving this binding receives whatever environment Bootstrap was given.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.environment.PelranexEnvironment


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns the PelranexEnvironment held by Bootstrap; scope and parameters are unused, so the value
 * is fixed at bootstrap time.
 */
class PelranexEnvironmentProvider(private val bootstrap: Bootstrap) : Function2<Scope, ParametersHolder, PelranexEnvironment> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PelranexEnvironment {
        return bootstrap.environment
    }
}

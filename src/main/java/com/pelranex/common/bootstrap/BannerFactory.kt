/*
 * Koin definition that ignores scope and parameters and returns whatever Banner.current holds at
 * each resolution.
 */
package com.pelranex.common.bootstrap

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BannerFactory : (Scope, ParametersHolder) -> Banner {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Banner = Banner.current.value
}

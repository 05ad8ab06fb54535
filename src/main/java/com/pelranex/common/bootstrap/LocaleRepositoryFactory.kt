/*
 * Koin definition that supplies the LocaleRepository held by the Bootstrap, ignoring the scope and
 * any parameters passed at resolution.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.repository.LocaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocaleRepositoryFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> LocaleRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocaleRepository =
        bootstrap.localeRepository
}

/*
 * Builds a LocaleUseCaseImpl for Koin from the scope's unqualified LocaleRepository; the
 * underscore in the lambda discards any lookup parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.usecase.locale.LocaleUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val LocaleUseCaseImplFactory: Function2<Scope, ParametersHolder, LocaleUseCaseImpl> get() = {scope, _ -> LocaleUseCaseImpl(
        scope.get<LocaleRepository>(null,null))}

/*
 * Gives Koin a factory for NavigateToSSOUseCaseImpl that resolves GigyaRepository, the
 * environment, I18N and CoroutineFactory by type from the scope, in constructor order.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.usecase.sso.NavigateToSSOUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Kotlin evaluates arguments left to right, so resolution fails at the first type with no binding,
 * and the types after it are never looked up.
 */
public val NavigateToSSOUseCaseImplFactory: Function2<Scope, ParametersHolder, NavigateToSSOUseCaseImpl> get() = {scope, _ -> NavigateToSSOUseCaseImpl(
        scope.get<GigyaRepository>(null,null),
        scope.get<PelranexEnvironment>(null,null),
        scope.get<I18N>(null,null),
        scope.get<CoroutineFactory>(null,null))}

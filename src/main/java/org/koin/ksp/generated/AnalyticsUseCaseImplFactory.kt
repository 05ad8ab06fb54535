/*
 * Builds an AnalyticsUseCaseImpl for Koin, resolving its one AnalyticsRepository from the scope by
 * type alone and ignoring any parameters passed at lookup.
 */
package org.koin.ksp.generated

import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val AnalyticsUseCaseImplFactory: Function2<Scope, ParametersHolder, AnalyticsUseCaseImpl> get() = {scope, _ -> AnalyticsUseCaseImpl(
        scope.get<AnalyticsRepository>(null,null))}

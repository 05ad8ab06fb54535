package org.koin.ksp.generated

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.usecase.voila.impl.NavigateToVoilaProductDetailPageUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Depends only on the unqualified PelranexEnvironment binding. Supplied parameters are ignored, so
 * any value has to come from the scope.
 */
public val NavigateToVoilaProductDetailPageUseCaseImplFactory: Function2<Scope, ParametersHolder, NavigateToVoilaProductDetailPageUseCaseImpl> get() = {scope, _ -> NavigateToVoilaProductDetailPageUseCaseImpl(
        scope.get<PelranexEnvironment>(null,null))}

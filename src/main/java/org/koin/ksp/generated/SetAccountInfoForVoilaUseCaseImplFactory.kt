/*
 * Builds a SetAccountInfoForVoilaUseCaseImpl for Koin from three unqualified bindings:
 * GigyaRepository, VoilaAreaUseCase and CoroutineFactory.
 */
package org.koin.ksp.generated

import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.usecase.voila.impl.SetAccountInfoForVoilaUseCaseImpl
import com.pelranex.common.voila.usecase.VoilaAreaUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * VoilaAreaUseCase is requested by its own type, so whatever the scope binds to that type is
 * injected.
 */
public val SetAccountInfoForVoilaUseCaseImplFactory: Function2<Scope, ParametersHolder, SetAccountInfoForVoilaUseCaseImpl> get() = {scope, _ -> SetAccountInfoForVoilaUseCaseImpl(
        scope.get<GigyaRepository>(null,null),
        scope.get<VoilaAreaUseCase>(null,null),
        scope.get<CoroutineFactory>(null,null))}

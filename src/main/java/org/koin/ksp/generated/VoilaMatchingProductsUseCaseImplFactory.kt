/*
 * Builds a VoilaMatchingProductsUseCaseImpl for Koin, resolving its
 * VoilaMatchingProductsRepository from the scope by type alone; each call constructs a new use
 * case instance.
 */
package org.koin.ksp.generated

import com.pelranex.common.usecase.voila.impl.VoilaMatchingProductsUseCaseImpl
import com.pelranex.common.voila.repository.VoilaMatchingProductsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val VoilaMatchingProductsUseCaseImplFactory: Function2<Scope, ParametersHolder, VoilaMatchingProductsUseCaseImpl> get() = {scope, _ -> VoilaMatchingProductsUseCaseImpl(
        scope.get<VoilaMatchingProductsRepository>(null,null))}

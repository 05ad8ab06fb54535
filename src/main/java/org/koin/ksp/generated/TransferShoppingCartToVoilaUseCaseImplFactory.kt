/*
 * Builds a TransferShoppingCartToVoilaUseCaseImpl for Koin from the scope's unqualified
 * VoilaShoppingCartRepository; each call of the lambda creates a new instance.
 */
package org.koin.ksp.generated

import com.pelranex.common.usecase.voila.impl.TransferShoppingCartToVoilaUseCaseImpl
import com.pelranex.common.voila.repository.VoilaShoppingCartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val TransferShoppingCartToVoilaUseCaseImplFactory: Function2<Scope, ParametersHolder, TransferShoppingCartToVoilaUseCaseImpl> get() = {scope, _ -> TransferShoppingCartToVoilaUseCaseImpl(
        scope.get<VoilaShoppingCartRepository>(null,null))}

/*
 * Provides an internal Koin definition that builds LoyaltyCardNumberUseCaseImpl from the scope's
 * LoyaltyIdentityRepository. Caller parameters are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.impl.LoyaltyCardNumberUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoyaltyCardNumberUseCaseDefinition: Scope.(ParametersHolder) -> LoyaltyCardNumberUseCaseImpl = { _ -> LoyaltyCardNumberUseCaseImpl(get<LoyaltyIdentityRepository>()) }

/*
 * Provides a Koin definition that builds LoyaltyAccountStatusUseCaseImpl from the
 * LoyaltyIdentityRepository resolved in the requesting scope. Its internal visibility limits use
 * to this module.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.impl.LoyaltyAccountStatusUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoyaltyAccountStatusUseCaseDefinition: Scope.(ParametersHolder) -> LoyaltyAccountStatusUseCaseImpl = { _ -> LoyaltyAccountStatusUseCaseImpl(get<LoyaltyIdentityRepository>()) }

/*
 * Provides an internal Koin definition that creates LoyaltyCardNumberFormatterUseCaseImpl with no
 * dependencies. Any parameters passed in are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.usecase.impl.LoyaltyCardNumberFormatterUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoyaltyCardNumberFormatterUseCaseDefinition: Scope.(ParametersHolder) -> LoyaltyCardNumberFormatterUseCaseImpl = { _ -> LoyaltyCardNumberFormatterUseCaseImpl() }

/*
 * Provides the Koin definition for ShoppingListTransferUseCaseImpl. It combines the list use case
 * with the shopping cart bridge and the Gigya repository, all resolved from the requesting scope,
 * and ignores parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.lists.usecase.ShoppingListTransferUseCaseImpl
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val ShoppingListTransferUseCaseDefinition: Scope.(ParametersHolder) -> ShoppingListTransferUseCaseImpl = { _ -> ShoppingListTransferUseCaseImpl(get<ShoppingListUseCase>(), get<ShoppingCartServiceBridge>(), get<GigyaRepository>()) }

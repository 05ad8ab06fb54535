/*
 * Assembles CompleteShoppingListRepositoryImpl from the shopping list, price and locale
 * repositories found in the current scope, and ignores injection parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.repository.prices.PriceRepository
import com.pelranex.common.lists.repository.refresh.CompleteShoppingListRepositoryImpl
import com.pelranex.common.repository.LocaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal, so only this module can refer to the object directly. If any of the three lookups
 * fails, invoke throws.
 */
internal object CompleteShoppingListRepositoryDefinition: Function2<Scope, ParametersHolder, CompleteShoppingListRepositoryImpl> {
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): CompleteShoppingListRepositoryImpl = CompleteShoppingListRepositoryImpl(
		_scope.get<ShoppingListRepository>(),
		_scope.get<PriceRepository>(),
		_scope.get<LocaleRepository>()
	)
}

/*
 * Provides the Koin definition for ShoppingListProductUseCaseImpl. It passes the list repository,
 * the locale repository, the list use case and the analytics repository from the scope, in that
 * order, and ignores any caller parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.usecase.ShoppingListProductUseCaseImpl
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import com.pelranex.common.repository.LocaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val ShoppingListProductUseCaseDefinition: Scope.(ParametersHolder) -> ShoppingListProductUseCaseImpl = { _ -> ShoppingListProductUseCaseImpl(get<ShoppingListRepository>(), get<LocaleRepository>(), get<ShoppingListUseCase>(), get<AnalyticsRepository>()) }

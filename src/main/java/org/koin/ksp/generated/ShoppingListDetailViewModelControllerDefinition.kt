/*
 * Provides the Koin definition for ShoppingListDetailViewModelController, built from navigation
 * data and analytics.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The navigation data comes from the scope through get, not from caller parameters. A
 * ShoppingListDetailNavigationData definition must therefore be reachable, or creation throws.
 */
public val ShoppingListDetailViewModelControllerDefinition: Scope.(ParametersHolder) -> ShoppingListDetailViewModelController = { _ -> ShoppingListDetailViewModelController(get<ShoppingListDetailNavigationData>(), get<AnalyticsUseCase>()) }

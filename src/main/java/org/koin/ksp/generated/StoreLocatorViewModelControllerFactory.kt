/*
 * Builds a StoreLocatorViewModelController for Koin, injecting whatever the scope binds to the
 * AnalyticsUseCase type; passed parameters are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.stores.viewmodel.StoreLocatorViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val StoreLocatorViewModelControllerFactory: Function2<Scope, ParametersHolder, StoreLocatorViewModelController> get() = {scope, _ -> StoreLocatorViewModelController(
        scope.get<AnalyticsUseCase>(null,null))}

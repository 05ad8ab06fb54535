/*
 * Wires ProductListUseCaseImpl to twelve collaborators resolved from the Koin scope: six
 * repositories, two service bridges, three shopping list use cases and a date formatter. Call-time
 * parameters play no part.
 */
package org.koin.ksp.generated

import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListProductUseCase
import com.pelranex.common.products.repository.ProductRepository
import com.pelranex.common.products.usecases.ProductListUseCaseImpl
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, and each invoke makes fresh lookups. Whether the collaborators are shared
 * between use case instances therefore depends on how each one is registered in the container, not
 * on anything here.
 */
public object ProductListUseCaseImplFactory : Function2<Scope, ParametersHolder, ProductListUseCaseImpl> {
    /**
     * Arguments are positional and evaluated left to right, so the lookups run in this order and a
     * failing one stops construction before later ones run. Their order must match the
     * ProductListUseCaseImpl constructor.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): ProductListUseCaseImpl = ProductListUseCaseImpl(
        scope.get<ProductRepository>(),
        scope.get<ValidityPeriodServiceBridge>(),
        scope.get<LocaleRepository>(),
        scope.get<ScopeRepository>(),
        scope.get<ConfigurationRepository>(),
        scope.get<DateFormatter>(),
        scope.get<UserRepository>(),
        scope.get<ShoppingListProductUseCase>(),
        scope.get<ShoppingListManagementUseCase>(),
        scope.get<ShoppingListKeywordUseCase>(),
        scope.get<ShoppingCartServiceBridge>(),
        scope.get<AnalyticsRepository>(),
    )
}

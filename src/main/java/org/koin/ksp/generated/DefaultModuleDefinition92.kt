/*
 * Constructs ProductCategoryRepositoryImpl, the widest definition in this group, from eight
 * dependencies resolved one after another from the Koin Scope. They are three product-category
 * data sources (root, sub and complete), configuration, the validity-period bridge,
 * authentication, the CoroutineFactory and the ScopeRepository. Every dependency is fetched before
 * the constructor runs, so a missing binding for any of them aborts creation at that get call.
 */
package org.koin.ksp.generated

import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.products.repository.ProductCategoryRepositoryImpl
import com.pelranex.common.products.repository.ProductCompleteCategoriesDataSource
import com.pelranex.common.products.repository.ProductRootCategoriesDataSource
import com.pelranex.common.products.repository.ProductSubCategoriesDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition92 : Lambda<ProductCategoryRepositoryImpl>(2),
        Function2<Scope, ParametersHolder, ProductCategoryRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): ProductCategoryRepositoryImpl {
        // The root-categories source resolved here is the type that DefaultModuleDefinition93
        // builds.
        val productRootCategoriesDataSource = scope.get<ProductRootCategoriesDataSource>()
        val productSubCategoriesDataSource = scope.get<ProductSubCategoriesDataSource>()
        val productCompleteCategoriesDataSource = scope.get<ProductCompleteCategoriesDataSource>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        val validityPeriodServiceBridge = scope.get<ValidityPeriodServiceBridge>()
        val overtureAuthenticationRepository = scope.get<OvertureAuthenticationRepository>()
        val coroutineFactory = scope.get<CoroutineFactory>()
        val scopeRepository = scope.get<ScopeRepository>()
        // All eight arguments are positional, so their order must follow the constructor's
        // parameter list exactly.
        val res = ProductCategoryRepositoryImpl(productRootCategoriesDataSource, productSubCategoriesDataSource,
                productCompleteCategoriesDataSource, configurationRepository, validityPeriodServiceBridge,
                overtureAuthenticationRepository, coroutineFactory, scopeRepository)
        return res
    }
}

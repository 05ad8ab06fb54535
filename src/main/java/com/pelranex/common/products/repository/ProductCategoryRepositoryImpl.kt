/*
 * Exposes root, sub and complete product categories as flows of DataState, each built from the
 * current configuration and read through its own data source. Each call to a method builds a new
 * flow and shares it through shareIn in a fresh background scope. SharingStarted.Lazily starts the
 * upstream at the first subscriber, and replay = 1 hands late subscribers the latest state. Root
 * and sub categories follow configuration changes. Complete categories read the configuration
 * once.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.products.model.CategoryCommon
import com.pelranex.common.products.model.CategoryHierarchy
import com.pelranex.common.products.model.CompleteCategoryCommon
import com.pelranex.common.products.model.SubCategory
import com.pelranex.common.products.usecases.ProductListQuery
import com.pelranex.common.products.usecases.toProductSearchRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import org.koin.core.annotation.Single

@Single
public class ProductCategoryRepositoryImpl(
    private val rootCategoriesDataSource: ProductRootCategoriesDataSource,
    private val subCategoriesDataSource: ProductSubCategoriesDataSource,
    private val completeCategoriesDataSource: ProductCompleteCategoriesDataSource,
    private val configurationRepository: ConfigurationRepository,
    private val validityPeriodService: ValidityPeriodServiceBridge,
    private val overtureAuthenticationRepository: OvertureAuthenticationRepository,
    private val coroutineFactory: CoroutineFactory,
    private val scopeRepository: ScopeRepository,
) : ProductCategoryRepository {

    override fun rootCategories(): Flow<DataState<List<CategoryCommon>, Throwable>> {
        // flatMapLatest cancels the read for the previous locale whenever the configuration emits
        // again, so only the newest locale's state flows on.
        return configurationRepository.configuration().flatMapLatest { configuration ->
            rootCategoriesDataSource.read(locale = configuration.locale)
        }.shareIn(coroutineFactory.buildBackgroundCoroutineScope(), SharingStarted.Lazily, replay = 1)
    }

    override fun subCategories(categoryHierarchy: CategoryHierarchy): Flow<DataState<List<SubCategory>, Throwable>> {
        // Within each configuration emission, this suspends until the store scope has data, using
        // "" if its value is null. It reads the login state once, so a later login alone does not
        // rebuild the request.
        return configurationRepository.configuration()
            .flatMapLatest { configuration ->
                val request = ProductListQuery(categoryHierarchy = categoryHierarchy.hierarchy).toProductSearchRequest(
                    locale = configuration.locale,
                    storeScope = scopeRepository.storeScope.first { it.hasData() }.value() ?: "",
                    saleScope = configuration.saleScope,
                    validityPeriod = validityPeriodService.getFormattedValidityPeriodStartDateOrNow(),
                    isLoggedIn = overtureAuthenticationRepository.authenticationState
                        .first() == OvertureAuthenticationState.LOGGED_IN,
                )
                subCategoriesDataSource.read(categoryHierarchy.hierarchy, request).mapValue {
                    // The first facet whose fieldName starts with "CategoryLevel" supplies the
                    // subcategories. Values with a null name are dropped, a null count becomes 0,
                    // and no such facet gives an empty list. For example, ("Dairy",12), (null,3),
                    // ("Bakery",null) yields Dairy 12 and Bakery 0.
                    it.facets.firstOrNull { facet -> facet.fieldName?.startsWith("CategoryLevel") == true }?.values
                        ?.mapNotNull { facetValue -> facetValue.value?.let { name -> SubCategory(name, facetValue.count ?: 0) } }
                        .orEmpty()
                }
            }
            .shareIn(coroutineFactory.buildBackgroundCoroutineScope(), SharingStarted.Lazily, replay = 1)
    }

    override fun completeCategories(): Flow<DataState<List<CompleteCategoryCommon>, Throwable>> {
        return flow {
            // Only the first configuration is read, so a later locale change does not trigger a
            // new read here.
            val configuration = configurationRepository.configuration().first()
            // emitAll forwards every state of the data source read, with successful values reduced
            // to their categories list.
            emitAll(
                completeCategoriesDataSource.read(
                    locale = configuration.locale,
                ).mapValue { it.categories }
            )
        }.shareIn(coroutineFactory.buildBackgroundCoroutineScope(), SharingStarted.Lazily, replay = 1)
    }
}

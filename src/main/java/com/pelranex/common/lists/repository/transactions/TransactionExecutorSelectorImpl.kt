/*
 * Turns the stream of the signed-in user into a matching transaction executor and data source.
 * Both publishers watch gigyaRepository.user(), skip repeated equal values, and choose either the
 * logged-in or the anonymous variant. Logged-in data sources are cached by user identifier in an
 * atomic map, so a returning user gets the same instance again. Executors are not cached, and the
 * anonymous data source is the single injected instance.
 */
package com.pelranex.common.lists.repository.transactions

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.overture.OvertureCartApi
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.products.repository.ProductCategoryRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.DiskStorage
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Implementation of TransactionExecutorSelector that selects appropriate
 * transaction executors and data sources based on user authentication state.
 *
 * @param overtureCartApi The Overture API for shopping cart operations
 * @param localRepository Repository for locale settings
 * @param categoryRepository Repository for product categories
 * @param diskStorage Storage for shopping list data
 * @param overtureJson JSON serialization configuration
 * @param anonymousDataSource Data source for anonymous users
 * @param crashReportingService Service for error reporting
 * @param gigyaRepository Repository for authentication state
 */
@Single
class TransactionExecutorSelectorImpl(
    overtureCartApi: OvertureCartApi,
    internal val localRepository: LocaleRepository,
    categoryRepository: ProductCategoryRepository,
    private val diskStorage: DiskStorage,
    @Named("JSON_OVERTURE") private val overtureJson: Json,
    anonymousDataSource: AnonymousInternalDataSource,
    internal val crashReportingService: CrashReportingServiceBridge,
    gigyaRepository: GigyaRepository
) : TransactionExecutorSelector {

    /**
     * Starts empty and only ever gains entries; each insert replaces the whole map with an updated
     * copy.
     */
    private val dataSourceMap = AtomicReference<Map<String, LoggedInInternalDataSource>>(emptyMap())

    /**
     * A new executor object is built for each distinct user value that is emitted.
     */
    override val transactionExecutor: Publisher<TransactionExecutor> =
        gigyaRepository.user()
            .asPublisher()
            .distinctUntilChanged()
            .map {
                // With no else branch, this when expression must cover every CommonGigyaUser
                // subtype, so adding a subtype requires a branch here and at the data source
                // mapping.
                when (it) {
                    is CommonGigyaUser.Value -> LoggedInTransactionExecutor(
                        overtureCartApi = overtureCartApi,
                        localRepository = localRepository,
                        crashReportingService = crashReportingService
                    )

                    is CommonGigyaUser.NotSet -> AnonymousTransactionExecutor(
                        categoryRepository = categoryRepository,
                        crashReportingService = crashReportingService,
                    )
                }
            }

    override val internalDataSource: Publisher<InternalDataSource> =
        gigyaRepository.user()
            .asPublisher()
            .distinctUntilChanged()
            .map {
                // Unlike executors, logged-in data sources are reused through getDataSource rather
                // than rebuilt on every emission.
                when (it) {
                    is CommonGigyaUser.Value -> getDataSource(it)

                    is CommonGigyaUser.NotSet -> anonymousDataSource
                }
            }

    private fun getDataSource(user: CommonGigyaUser.Value): LoggedInInternalDataSource {
        // For example, a user who signs out and back in with the same identifier gets the data
        // source built the first time.
        val existingDataSource = dataSourceMap.value[user.identifier]
        if (existingDataSource != null) return existingDataSource

        val dataSource = LoggedInInternalDataSource(
            diskStorage = diskStorage,
            overtureJson = overtureJson,
            localRepository = localRepository,
            gigyaUser = user,
            crashReportingService = crashReportingService
        )

        // The map is read again here, separately from the lookup above, and this read is passed to
        // setOrThrow as the expected current value.
        val currentMap = dataSourceMap.value
        // The copy leaves the shared map unchanged until the swap below.
        val newMap = currentMap.toMutableMap().apply {
            this[user.identifier] = dataSource
        }
        dataSourceMap.setOrThrow(currentMap, newMap)
        return dataSource
    }
}

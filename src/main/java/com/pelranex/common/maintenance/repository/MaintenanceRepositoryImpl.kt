package com.pelranex.common.maintenance.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.http.prismic.PrismicMaintenancePageDataSource
import com.pelranex.common.http.prismic.model.MaintenancePage
import com.pelranex.common.model.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
class MaintenanceRepositoryImpl(
    private val dataSource: PrismicMaintenancePageDataSource,
    coroutineFactory: CoroutineFactory
): MaintenanceRepository {
    /**
     * Background scope used to read the other locales independently of the returned flow.
     */
    private val coroutineScope = coroutineFactory.buildBackgroundIOCoroutineScope()

    /**
     * Each collection launches a fresh background read of the other locales; that job belongs to
     * the repository scope, so cancelling the returned flow does not stop it.
     */
    override fun maintenancePage(locale: Locale): Flow<DataState<MaintenancePage, Throwable>> = flow {
        // Read every other locale in the background.
        coroutineScope.launch {
            // Other locales are read one after another, each read collected to completion before
            // the next starts.
            Locale.entries.filter { it != locale }.forEach {
                dataSource.read(it).collect()
            }
        }

        // Forward the page of the requested locale.
        dataSource.read(locale).collect {
            // Every state from the data source is forwarded as is, pending and error states
            // included.
            emit(it)
        }
    }
}

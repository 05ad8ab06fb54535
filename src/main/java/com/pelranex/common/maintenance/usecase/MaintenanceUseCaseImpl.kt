/*
 * Turns the repository's maintenance page for the current locale into view data. Each new locale
 * restarts the page read. Each emitted state becomes data, error or pending, and the page's dates
 * are parsed to decide whether maintenance is in progress now.
 */
package com.pelranex.common.maintenance.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.Constants
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.http.prismic.model.MaintenancePage
import com.pelranex.common.maintenance.repository.MaintenanceRepository
import com.pelranex.common.maintenance.viewdata.MaintenancePageViewData
import com.pelranex.common.repository.LocaleRepository
import com.soywiz.klock.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class MaintenanceUseCaseImpl(
    private val localeRepository: LocaleRepository,
    private val dateTimeProvider: TimeProvider,
    private val dateFormatter: DateFormatter,
    private val maintenanceRepository: MaintenanceRepository
): MaintenanceUseCase {
    /**
     * flatMapLatest drops the previous locale's page flow as soon as a new locale arrives, so
     * collectors only see states for the latest locale.
     */
    override fun maintenancePage(): Flow<DataState<MaintenancePageViewData, Throwable>> =
        localeRepository.locale.flatMapLatest { locale ->
            maintenanceRepository.maintenancePage(locale).map { dataState ->
                when {
                    // Data is checked before error, so a state carrying both is shown as data. A
                    // data state with a null page yields an empty message that is not in progress.
                    dataState.hasData() -> {
                        val maintenancePage = dataState.value()
                        maintenancePage?.let { asViewData(it) } 
                            ?: stateDataData(MaintenancePageViewData("", false))
                    }
                    // An error state without a throwable still becomes an error, wrapped in a
                    // plain Throwable.
                    dataState.isError() -> {
                        stateDataError(dataState.error() ?: Throwable())
                    }
                    else -> {
                        stateDataPending()
                    }
                }
            }
        }

    private fun asViewData(
        maintenancePage: MaintenancePage
    ): DataState<MaintenancePageViewData, Throwable> {
        // A parse failure of either date becomes an error state instead of escaping the flow.
        return try {
            val startDate = dateFormatter.parse(
                maintenancePage.startDate, 
                format = Constants.ISO_8601_PRISMIC
            ).utc 
            val endDate = dateFormatter.parse(
                maintenancePage.endDate, 
                format = Constants.ISO_8601_PRISMIC
            ).utc
            val now = dateTimeProvider.now()
            // Both bounds are inclusive: with a start of 10:00 and an end of 12:00, a now of
            // exactly 12:00 counts as in progress.
            val isInProgress = now >= startDate && now <= endDate
            stateDataData(MaintenancePageViewData(maintenancePage.message.orEmpty(), isInProgress))
        } catch (e: Exception) {
            stateDataError(e)
        }
    }
}

/*
 * Serves the home alert for the current locale and hides it for the rest of the session once
 * dismissed. Each locale emission starts a new data-source read stamped with the current UTC time,
 * and flatMapLatest drops the previous locale's read. Each read is combined with a session flag,
 * and a set flag swaps every emission for a placeholder alert instead of stopping the read.
 */
package com.pelranex.common.home.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.http.prismic.PrismicHomeAlertDataSource
import com.pelranex.common.http.prismic.model.HomeAlert
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.TimeProviderTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
internal class HomeAlertRepositoryImpl(
    private val localeRepository: LocaleRepository,
    private val dataSource: PrismicHomeAlertDataSource,
    private val timeProviderTz: TimeProviderTz,
) : HomeAlertRepository {

    /**
     * Store if the user has dismissed the home alert in the current session.
     */
    private val isHomeAlertDismissed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Return home alert.
     */
    override fun getHomeAlert(): Flow<DataState<HomeAlert, Throwable>> =
        localeRepository.currentLocale()
            .asFlow()
            .flatMapLatest { currentLocale ->
                dataSource.read(
                    currentLocale,
                    timeProviderTz.now().utc.unixMillisLong
                ).safeCombine(isHomeAlertDismissed)
                    .map { (stateData, isDismissed) ->
                        if (isDismissed) {
                            // Effectively dismiss the alert.
                            stateDataData(HomeAlert("", "", "", ""))
                        } else {
                            // Every state passes through unchanged while not dismissed. Because
                            // the flag is a StateFlow, a dismissal replaces an already shown alert
                            // at once.
                            stateData
                        }
                    }
            }

    /**
     * Permanently dismiss any alert from the current session.
     */
    override fun dismissHomeAlert() {
        // Nothing in this class sets the flag back to false, so the alert stays hidden as long as
        // this instance lives.
        isHomeAlertDismissed.value = true
    }
}

package com.pelranex.common.maintenance.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.http.prismic.model.MaintenancePage
import com.pelranex.common.model.Locale
import kotlinx.coroutines.flow.Flow

/**
 * Maintenance content per locale, exposed as a stream of data states rather than a single value.
 */
interface MaintenanceRepository {
    /**
     * Returns the maintenance page for the given locale. The pages of the other locales are
     * read in the background as well.
     */
    fun maintenancePage(locale: Locale): Flow<DataState<MaintenancePage, Throwable>>
}

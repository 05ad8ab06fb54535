/*
 * Exposes the maintenance page view data as a flow of pending, data or error states.
 */
package com.pelranex.common.maintenance.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.maintenance.viewdata.MaintenancePageViewData
import kotlinx.coroutines.flow.Flow

interface MaintenanceUseCase {
    fun maintenancePage(): Flow<DataState<MaintenancePageViewData, Throwable>>
}

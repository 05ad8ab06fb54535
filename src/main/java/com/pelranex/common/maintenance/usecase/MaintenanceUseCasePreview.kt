/*
 * Supplies a fixed maintenance page for previews: a single data state with a placeholder message
 * and maintenance in progress.
 */
package com.pelranex.common.maintenance.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.maintenance.viewdata.MaintenancePageViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MaintenanceUseCasePreview: MaintenanceUseCase {
    override fun maintenancePage(): Flow<DataState<MaintenancePageViewData, Throwable>> =
        flowOf(DataState.data(MaintenancePageViewData(MESSAGE, true)))

    companion object {
        // Placeholder text shown as the preview message.
        private const val MESSAGE = "Maintenance Text"
    }
}

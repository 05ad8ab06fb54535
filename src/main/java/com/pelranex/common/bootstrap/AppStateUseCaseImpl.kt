/*
 * Derives the app state by combining the boot state with the maintenance page data. Active
 * maintenance overrides everything. Otherwise, once maintenance has data or has failed, the boot
 * state maps one to one onto Ready, Booting or Error. While maintenance has neither data nor an
 * error, the result stays Booting.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.maintenance.usecase.MaintenanceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class AppStateUseCaseImpl(
    bootStateUseCase: BootStateUseCase,
    maintenanceUseCase: MaintenanceUseCase
) : AppStateUseCase {

    /**
     * Built once per instance, so every getAppState call returns this same flow.
     */
    private val appState: Flow<AppState> = safeCombine(
        bootStateUseCase.bootState,
        maintenanceUseCase.maintenancePage(),
    ).map { (bootState, maintenance) ->
        if (maintenance.hasData()) {
            when {
                // A missing value or an inactive flag falls through to the boot state.
                maintenance.value()?.isActive == true -> AppState.Maintenance

                else -> when (bootState) {
                    is BootState.Booted -> AppState.Ready
                    is BootState.Booting -> AppState.Booting
                    is BootState.Error -> AppState.Error
                }
            }
        } else if (maintenance.isError()) {
            // Without maintenance data, an error lets the boot state decide
            when (bootState) {
                is BootState.Booted -> AppState.Ready
                is BootState.Booting -> AppState.Booting
                is BootState.Error -> AppState.Error
            }
        } else {
            // With neither data nor an error yet, this reports Booting even if boot has already
            // finished.
            AppState.Booting
        }
    }

    override fun getAppState(): Flow<AppState> = appState
}

/*
 * Contract for observing the app state as a flow over time.
 */
package com.pelranex.common.bootstrap

import kotlinx.coroutines.flow.Flow

interface AppStateUseCase {
    fun getAppState(): Flow<AppState>
}

/*
 * Exposes the boot configuration as a flow of pending, data or error states.
 */
package com.pelranex.common.config

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface BootConfigurationRepository {
    val bootConfiguration: Flow<DataState<BootConfiguration, Throwable>>
}

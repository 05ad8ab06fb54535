/*
 * Exposes configuration as a plain stream, as a DataState stream that can carry errors, and
 * through a suspending refresh.
 */
package com.pelranex.common.config

import com.dralanor.trikot.datasources.DataState

import kotlinx.coroutines.flow.Flow

interface ConfigurationRepository {
    fun configuration(): Flow<Configuration>
    fun configurationWithState(): Flow<DataState<Configuration, Throwable>>
    suspend fun refresh()
}

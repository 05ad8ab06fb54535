/*
 * Unwraps each emitted data state's expiring wrapper. Consumers then receive the bare value
 * instead of the value paired with its expiry time.
 */
@file:JvmName("ExpiringExecutableFlowDataSourceKt")

package com.pelranex.common.datasource

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import com.dralanor.trikot.datasources.flow.extensions.mapValue

import kotlinx.coroutines.flow.Flow

fun <T> Flow<DataState<FlowDataSourceExpiringValue<T>, Throwable>>.mapToValue(): Flow<DataState<T, Throwable>> {
    return this.mapValue { it.value }
}

/*
 * Strips the expiry wrapper from values carried in data-source states, mapping each emitted state
 * to the same kind of state holding the bare value. The private helper compares expiredEpoch plus
 * a grace period with the current clock, and removeExpiredValue applies it to every state in the
 * flow.
 */
package com.pelranex.foodjourney.common.extensions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.DataState.Data
import com.dralanor.trikot.datasources.DataState.Error
import com.dralanor.trikot.datasources.DataState.Pending
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import com.dralanor.trikot.datasources.stateDataData
import com.dralanor.trikot.datasources.stateDataError
import com.dralanor.trikot.datasources.stateDataPending
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock

// Returns the value, or null once it has been expired for longer than extraExpired.
private fun <T> FlowDataSourceExpiringValue<T>.valueIfNotExpired(
    extraExpired: Duration,
) = if ((expiredEpoch + extraExpired.inWholeMilliseconds) < Clock.System.now().toEpochMilliseconds()) {
    // Example: an expiredEpoch of 1000 with a 2-second grace period stays valid until the clock
    // passes 3000 ms.
    null
} else {
    value
}

/**
 * A Data state whose value has expired becomes an Error, since Data needs a value; Pending and
 * Error only lose their value.
 */
fun <T> Flow<DataState<FlowDataSourceExpiringValue<T>, Throwable>>.removeExpiredValue(
    extendedValidationDuration: Duration = 0.seconds,
): Flow<DataState<T, Throwable>> {
    return map { state ->
        when (state) {
            is Pending ->
                stateDataPending(state.value?.valueIfNotExpired(extendedValidationDuration))
            is Error ->
                stateDataError(state.error, state.value?.valueIfNotExpired(extendedValidationDuration))
            is Data ->
                state.value
                    .valueIfNotExpired(extendedValidationDuration)
                    ?.let { stateDataData(it) }
                    ?: stateDataError(Throwable("Data is expired."))
        }
    }
}

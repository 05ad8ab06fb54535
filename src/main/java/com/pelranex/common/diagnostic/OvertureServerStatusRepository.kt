/*
 * Contract for watching server status and for checking a response's HTTP data, which may throw
 * OvertureError.
 */
package com.pelranex.common.diagnostic

import kotlinx.coroutines.flow.Flow

public interface OvertureServerStatusRepository {
    public fun getOvertureStatus(): Flow<OvertureStatus>

    @Throws(OvertureError::class)
    public fun diagnoseData(overtureHttpData: OvertureHttpData)
}

/*
 * Declares a source that emits the common remote configuration as a Flow.
 */
package com.pelranex.common.service

import kotlinx.coroutines.flow.Flow

interface FirebaseRemoteConfigService {
    fun remoteConfiguration(): Flow<CommonRemoteConfiguration>
}

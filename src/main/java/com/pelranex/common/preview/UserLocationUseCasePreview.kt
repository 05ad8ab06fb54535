/*
 * Stands in for user location with fixed answers: permission is always granted, starting and
 * stopping updates does nothing, and the location is always the given default.
 */
package com.pelranex.common.preview

import com.pelranex.common.service.Location
import com.pelranex.common.stores.usecase.UserLocationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserLocationUseCasePreview : UserLocationUseCase {

    override val hasGrantedPermission: Flow<Boolean> = flowOf(true)

    override suspend fun initiateLocationUpdatesIfGranted() { }

    override fun stopLocationUpdates() { }

    override fun userLocationOrDefault(default: Location): Flow<Location> {
        // Emits the default once and completes.
        return flowOf(default)
    }
}

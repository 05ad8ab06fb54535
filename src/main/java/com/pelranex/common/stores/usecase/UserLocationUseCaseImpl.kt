/*
 * Ties location updates to the location permission. When permission is granted, updates start at
 * once; otherwise the code waits on the permission state flow until it becomes granted. A
 * background scope is built once per instance and watches app state so that permission is
 * requested again on later foreground transitions. The location flow falls back to a
 * caller-supplied default while permission isn't granted.
 */
package com.pelranex.common.stores.usecase

import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.model.ApplicationState
import com.pelranex.common.service.Location
import com.pelranex.common.service.LocationService
import com.pelranex.common.service.PermissionService
import com.pelranex.common.service.PermissionState
import com.pelranex.common.service.PermissionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class UserLocationUseCaseImpl(
    private val permissionService: PermissionService,
    private val locationService: LocationService,
    private val applicationState: SCRATCHApplicationStateBridge,
    coroutineFactory: CoroutineFactory
) : UserLocationUseCase {

    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    init {
        // Each time the app comes back to the foreground, request the location permission
        // again once its state is known.
        coroutineScope.launch {
            applicationState
                .applicationState()
                .asFlow()
                .drop(1)
                .filter { it == ApplicationState.FOREGROUND }
                .flatMapLatest {
                    permissionService.permissionState(PermissionType.LOCATION)
                }
                .filter { it != PermissionState.NOT_DETERMINED }
                .collect {
                    permissionService.requestPermission(PermissionType.LOCATION)
                }
        }
    }

    override suspend fun initiateLocationUpdatesIfGranted() {
        // Only the first emitted state picks the branch; later changes are handled by the waiting
        // helper.
        when (permissionService.permissionState(PermissionType.LOCATION).first()) {
            PermissionState.GRANTED -> {
                locationService.startLocationUpdates()
            }
            PermissionState.DENIED -> {
                initiateLocationUpdatesWhenGranted()
            }
            PermissionState.NOT_DETERMINED -> {
                if (permissionService.requestPermission(PermissionType.LOCATION) == PermissionState.GRANTED) {
                    locationService.startLocationUpdates()
                } else {
                    initiateLocationUpdatesWhenGranted()
                }
            }
        }
    }

    /**
     * Suspends the caller until a GRANTED state arrives; if it never does, this call never
     * returns.
     */
    private suspend fun initiateLocationUpdatesWhenGranted() {
        permissionService.permissionState(PermissionType.LOCATION)
            .filter { it == PermissionState.GRANTED }
            .first()

        locationService.startLocationUpdates()
    }

    override fun stopLocationUpdates() {
        locationService.stopLocationUpdates()
    }

    override fun userLocationOrDefault(default: Location): Flow<Location> {
        return permissionService
            .permissionState(PermissionType.LOCATION)
            .filter { it != PermissionState.NOT_DETERMINED }
            .flatMapLatest {
                when (it) {
                    PermissionState.GRANTED -> locationService.userLocation
                    else -> flowOf(default)
                }
            }
    }

    /**
     * A new mapped flow is built on every access.
     */
    override val hasGrantedPermission: Flow<Boolean>
        get() = permissionService.permissionState(PermissionType.LOCATION)
            .map { it == PermissionState.GRANTED }
}

/*
 * Observes a permission's state as a Flow, or requests the permission and suspends until the
 * resulting state is known.
 */
package com.pelranex.common.service

import kotlinx.coroutines.flow.Flow

interface PermissionService {
    fun permissionState(type: PermissionType): Flow<PermissionState>

    suspend fun requestPermission(type: PermissionType): PermissionState
}

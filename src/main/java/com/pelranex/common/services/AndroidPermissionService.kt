/*
 * Tracks and requests the location and notification runtime permissions. Each permission has a
 * StateFlow, filled by PermissionUtils checks. An activity registered by the caller is needed both
 * to tell denial from never-asked and to launch a request. requestPermission suspends until the
 * system dialog answers, then stores the result in the matching flow.
 */
package com.pelranex.common.services

import android.Manifest
import android.content.Context

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat

import com.pelranex.common.service.PermissionService
import com.pelranex.common.service.PermissionState
import com.pelranex.common.service.PermissionType
import com.pelranex.common.service.PermissionType.LOCATION
import com.pelranex.common.service.PermissionType.PUSH_NOTIFICATION

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AndroidPermissionService(private val context: Context) : PermissionService {
    /**
     * Null until registerActivity is called. While it is null, checks report NOT_DETERMINED rather
     * than DENIED, and requests fail right away.
     */
    private var activity: ComponentActivity? = null

    /**
     * Lazy, so the first state is computed on first access, using whichever activity is registered
     * at that moment.
     */
    private val locationStateFlow: MutableStateFlow<PermissionState> by lazy { MutableStateFlow(locationPermissionState()) }
    private val notificationStateFlow: MutableStateFlow<PermissionState> by lazy { MutableStateFlow(notificationPermissionState()) }

    fun registerActivity(activity: ComponentActivity?) {
        this.activity = activity
    }

    private fun locationPermissionState(): PermissionState {
        return PermissionUtils.checkPermission(context, activity, toManifestPermission(PermissionType.LOCATION))
    }

    private fun notificationPermissionState(): PermissionState {
        return PermissionUtils.checkPermission(context, activity, toManifestPermission(PermissionType.PUSH_NOTIFICATION))
    }

    /**
     * Re-reads both permissions so the flows reflect changes made outside a request, for example
     * in system settings.
     */
    fun refreshPermissionStates() {
        locationStateFlow.value = locationPermissionState()
        notificationStateFlow.value = notificationPermissionState()
    }

    private fun toManifestPermission(permissionType: PermissionType): String {
        return when (permissionType) {
            LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
            PUSH_NOTIFICATION -> Manifest.permission.POST_NOTIFICATIONS
        }
    }

    override suspend fun requestPermission(type: PermissionType): PermissionState = suspendCoroutine { continuation ->
        val permission = toManifestPermission(type)
        // With no activity the call returns DENIED at once and leaves both flows unchanged.
        if (activity == null) {
            continuation.resume(PermissionState.DENIED)
        } else {
            val permissionContract = ActivityResultContracts.RequestPermission()
            val registry = activity!!.activityResultRegistry
            // A continuation may be resumed only once. This flag ignores any callback after the
            // first.
            var singleEvent = false

            // The key includes the permission name, so location and notification requests register
            // under different keys.
            registry.register("permission_$permission", permissionContract) { granted ->
                if (!singleEvent) {
                    // A location grant maps straight to GRANTED. For notifications the grant alone
                    // is not enough: notifications must also be enabled for the app, or the result
                    // is DENIED.
                    val state = if (type == LOCATION) {
                        if (granted) PermissionState.GRANTED else PermissionState.DENIED
                    } else {
                        granted.toPermissionState()
                    }
                    when (type) {
                        LOCATION -> locationStateFlow.value = state
                        PUSH_NOTIFICATION -> notificationStateFlow.value = state
                    }

                    continuation.resume(state)
                    singleEvent = true
                }
            }.launch(permission)
        }
    }

    override fun permissionState(type: PermissionType): Flow<PermissionState> {
        return when (type) {
            LOCATION -> locationStateFlow
            PUSH_NOTIFICATION -> notificationStateFlow
            else -> throw IllegalArgumentException("")
        }
    }

    /**
     * Conversion methods
     */
    private fun Boolean.toPermissionState(): PermissionState =
        if (this && NotificationManagerCompat.from(context).areNotificationsEnabled()) PermissionState.GRANTED
        else PermissionState.DENIED
}

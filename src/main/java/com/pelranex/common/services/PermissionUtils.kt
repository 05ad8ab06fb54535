/*
 * Turns a platform permission check into PermissionState, using the activity's rationale flag to
 * separate an earlier refusal from never asking.
 */
package com.pelranex.common.services

import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

import com.pelranex.common.service.PermissionState

internal object PermissionUtils {
    fun checkPermission(context: Context, activity: ComponentActivity?, permission: String): PermissionState {
        return when (ContextCompat.checkSelfPermission(context, permission)) {
            PackageManager.PERMISSION_GRANTED -> PermissionState.GRANTED
            // Denied with a rationale to show means the user refused before, giving DENIED.
            // Without an activity, or with no rationale, the result is NOT_DETERMINED.
            PackageManager.PERMISSION_DENIED -> {
                if (activity != null && activity.shouldShowRequestPermissionRationale(permission)) {
                    PermissionState.DENIED
                } else {
                    PermissionState.NOT_DETERMINED
                }
            }
            else -> PermissionState.NOT_DETERMINED
        }
    }
}

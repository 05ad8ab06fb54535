/*
 * Context helpers: a tablet check handed to DeviceUtil, and a check that a named package is
 * installed.
 */
package com.pelranex.extensions

import android.content.Context
import android.content.pm.PackageManager
import com.pelranex.shared.DeviceUtil

val Context.isTablet: Boolean
    get() = DeviceUtil.isTablet(this)

/**
 * A null name, an unknown package or an installed but disabled app all give false.
 */
fun Context.isPackageInstalled(packageName: String?): Boolean {
    if (packageName == null) return false
    return try {
        packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

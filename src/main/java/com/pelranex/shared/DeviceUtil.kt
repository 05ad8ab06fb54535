/*
 * Reports device and app facts: tablet flags read from boolean resources, the version name from
 * the package manager, and a fixed code string. getDeviceInformation joins these into a multi-line
 * text block.
 */
package com.pelranex.shared

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.pelranex.R

object DeviceUtil {

    @JvmStatic
    fun isTablet(context: Context) : Boolean {
        // The value comes from a boolean resource, so it follows whichever resource set the
        // current configuration resolves to.
        return context.resources.getBoolean(R.bool.isTablet)
    }

    @JvmStatic
    fun isTabletWide(context: Context) : Boolean {
        return context.resources.getBoolean(R.bool.isTabletWide)
    }

    @JvmStatic
    fun getAppVersion(context: Context): String? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // Ignore
        }
        // This is reached only when the package manager cannot find this app's own package name.
        return null
    }

    @JvmStatic
    fun getAppCode(): String {
        return "16397030"
    }

    @JvmStatic
    fun getFormattedVersionNameAndCode(context: Context): String {
        // The result has the form "name (code)". A null version name shows up as the literal text
        // null, because Kotlin's nullable String plus concatenation does that.
        return getAppVersion(context) + " (" + getAppCode() + ")"
    }

    @JvmStatic
    fun getDeviceInformation(context: Context, currentLocale: String?): String {
        var deviceInformation = ""
        // The report has four lines: OS release, the given locale (the text null when absent),
        // model, and the version with its code. Only the last line has no trailing newline.
        deviceInformation += "os version = ${Build.VERSION.RELEASE}\n"
        deviceInformation += "language = ${currentLocale}\n"
        deviceInformation += "model = ${Build.MODEL}\n"
        deviceInformation += "app version = ${getFormattedVersionNameAndCode(context)}"

        return deviceInformation
    }
}

/*
 * Suspending check for whether an application update is available.
 */
package com.pelranex.common.appupdate

interface ApplicationUpdateService {
    suspend fun isApplicationUpdateAvailable(): Boolean
}

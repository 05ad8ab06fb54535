/*
 * Suspending contract that produces the app's version and update information.
 */
package com.pelranex.common.appupdate

interface ApplicationVersionUseCase {
    suspend fun applicationVersionInfo(): ApplicationVersionInformation
}

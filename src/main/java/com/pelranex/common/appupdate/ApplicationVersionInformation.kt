/*
 * Holds update availability, the localized current-version text and the store link.
 */
package com.pelranex.common.appupdate

data class ApplicationVersionInformation(
    val isUpdateAvailable: Boolean,
    val currentVersion: String,
    val storeURI: String
)

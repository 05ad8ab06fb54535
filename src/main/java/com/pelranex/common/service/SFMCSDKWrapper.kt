/*
 * Wraps the SFMC SDK. It covers suspending setup from environment settings, event tracking,
 * enabling push, the device token, and access to the contact key and attributes.
 */
package com.pelranex.common.service

import com.pelranex.common.environment.PelranexEnvironment

interface SFMCSDKWrapper {
    suspend fun initialize(configuration: PelranexEnvironment.Sfmc)
    fun trackEvent(name: String, parameters: Map<String, Any?>)

    fun enablePush(enabled: Boolean)

    fun setDeviceToken(deviceToken: String)

    suspend fun setContactKey(contactKey: String)

    suspend fun getContactKey(): String?

    suspend fun pushAttributes(attributes: Map<String, String?>)

    /**
     * Returns non-null values, while pushAttributes accepts null values.
     */
    suspend fun getAttributes(): Map<String, String>

}

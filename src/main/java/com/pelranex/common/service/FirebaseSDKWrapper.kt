/*
 * Abstracts Firebase calls that log named events with parameters and set user properties.
 */
package com.pelranex.common.service

interface FirebaseSDKWrapper {
    fun trackEvent(name: String, parameters: Map<String, Any?>)
    fun setUserProperty(name: String, value: String)
}

package com.pelranex.foodjourney.common.http

import io.ktor.client.plugins.auth.AuthProvider

/**
 * Marker interface for providers that add authentication to requests.
 */
interface AuthenticationProvider : AuthProvider

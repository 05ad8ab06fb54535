/*
 * Fetches the AuthenticationProvider from the Koin container on each call, giving code outside
 * injection access to it.
 */
package com.pelranex.common.authentication

import com.pelranex.foodjourney.common.http.AuthenticationProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object AuthenticationHelper : KoinComponent {
    fun authenticationProvider(): AuthenticationProvider = get()
}

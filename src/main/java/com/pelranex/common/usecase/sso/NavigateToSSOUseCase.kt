/*
 * Produces single sign-on navigation data, either for a default destination or for a URL the
 * caller gives.
 */
package com.pelranex.common.usecase.sso

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.SSONavigationData

interface NavigateToSSOUseCase {
    fun getSSONavigationData(): Promise<SSONavigationData>
    fun getSSONavigationData(url: String): Promise<SSONavigationData>
}

/*
 * Builds the Voila web address that opens one product's details page. It appends a destination
 * query for that product to the login-redirection base URL from the injected environment.
 */
package com.pelranex.common.usecase.voila.impl

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.usecase.voila.NavigateToVoilaProductDetailPageUseCase
import org.koin.core.annotation.Factory

@Factory
class NavigateToVoilaProductDetailPageUseCaseImpl(
    var environment: PelranexEnvironment
) : NavigateToVoilaProductDetailPageUseCase {

    override fun getVoilaProductDetailPageUrl(voilaNearMatchProductId: String): String {
        val productRedirectionPath = "?destination=/products/${voilaNearMatchProductId}/details"

        val baseVoilaUrl = environment.voila.redirectionWebsiteWithLoginBaseUrl

        // For id 42 the result is the base URL followed by ?destination=/products/42/details.
        return baseVoilaUrl + productRedirectionPath
    }
}

/*
 * Checks the three environment flavors: every service base URL uses the same local host-and-port
 * prefix, and each flavor reads the content environment named after it.
 */
package com.pelranex.common.environment

import com.pelranex.common.http.prismic.model.PrismicEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EnvironmentsTest {

    /**
     * Gathers the base URL of every remote service the environment configures, across all its
     * groups, so that one loop can check them all.
     */
    private fun PelranexEnvironment.serviceUrls(): List<String> = listOf(
        voila.baseURL, voila.redirectionWebsiteWithLoginBaseUrl, voila.ssoNavigationCldUrl,
        loyalty.synergyApiBaseUrl, loyalty.walletApiBaseUrl, loyalty.cardLinkingRegisterUrl,
        sfmc.cloudEndpoint, sfmc.cdpEndpoint, user.accountDeletionUrl, user.contactUsUrl,
        fenrolor.baseUrl, azure.baseUrl, prismic.baseUrl, customerFoodJourney.baseUrl,
    )

    @Test
    fun everyFlavorTalksOnlyToThisMachine() {
        // The URL itself is the failure message, which names the service whose URL does not match.
        listOf(Environments.store(), Environments.production(), Environments.staging()).forEach { environment ->
            environment.serviceUrls().forEach { url ->
                assertTrue(url, url.startsWith("http://127.0.0.1:8080/"))
            }
        }
    }

    @Test
    fun eachFlavorReadsItsOwnPrismicContent() {
        // Each flavor maps to its own matching content environment instead of sharing one.
        assertEquals(PrismicEnvironment.STORE, Environments.store().prismic.environment)
        assertEquals(PrismicEnvironment.PRODUCTION, Environments.production().prismic.environment)
        assertEquals(PrismicEnvironment.STAGING, Environments.staging().prismic.environment)
    }
}

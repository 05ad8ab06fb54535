/*
 * Builds the three flavor environments from one template that differs only by name and Prismic
 * environment, so every service URL is a path under LOCAL_HOST followed by that name. Nothing is
 * cached: LOCAL_HOST and the whole object are computed again on every call.
 */
package com.pelranex.common.environment

import com.pelranex.common.http.prismic.model.PrismicEnvironment

/**
 * The app's environments, one per build flavor. Every service URL points at this machine
 * (LOCAL_HOST), where a backend stand-in answers. The keys that a stand-in or the app checks (Marketing
 * Cloud's application id, access token and CDP source id, the sign-in API key) hold values of this
 * machine; the other keys and secrets are left empty.
 */
object Environments {
    /** The backend stand-in's address: the system property pelranex.localHost, else port 8080 here. */
    val LOCAL_HOST: String
        get() = System.getProperty("pelranex.localHost") ?: "http://127.0.0.1:8080"

    /**
     * Each call builds a new PelranexEnvironment; no instance is shared between calls.
     */
    fun store(): PelranexEnvironment = local("store", PrismicEnvironment.STORE)

    fun production(): PelranexEnvironment = local("production", PrismicEnvironment.PRODUCTION)

    fun staging(): PelranexEnvironment = local("staging", PrismicEnvironment.STAGING)

    /**
     * name serves as the URL path segment and as the Base key, and it is appended to local- for
     * the SFMC access token, the SFMC app id and the Gigya key.
     */
    private fun local(name: String, prismicEnvironment: PrismicEnvironment): PelranexEnvironment {
        // Example: staging gives the host LOCAL_HOST/staging, so Voila's base URL becomes
        // LOCAL_HOST/staging/voila/.
        val host = "$LOCAL_HOST/$name"
        // contactUsUrl leaves out the name segment, so all three flavors share it. Gigya's
        // apiDomain drops the scheme and keeps only host and port; a LOCAL_HOST without "://" is
        // passed through whole. Some base URLs end with a slash and others do not, so keep each
        // one exactly as written.
        return PelranexEnvironment(
            base = PelranexEnvironment.Base(key = name),
            voila = PelranexEnvironment.Voila(
                baseURL = "$host/voila/",
                subscriptionKey = "",
                redirectionWebsiteWithLoginBaseUrl = "$host/voila/login",
                ssoNavigationCldUrl = "$host/voila/sso"
            ),
            loyalty = PelranexEnvironment.Loyalty(
                synergyApiBaseUrl = "$host/synergy",
                synergyAuthClientId = "",
                synergyAuthClientSecret = "",
                walletApiBaseUrl = "$host/wallet",
                walletApiUsername = "",
                walletApiPassword = "",
                cardLinkingRegisterUrl = "$host/loyalty/register",
                visitLoyaltyUrl = "$host/loyalty",
                visitLoyaltyTransactionsAppUrl = "$host/loyalty/transactions/app",
                visitLoyaltyTransactionsWebUrl = "$host/loyalty/transactions/web"
            ),
            sfmc = PelranexEnvironment.Sfmc(
                cloudEndpoint = "$host/sfmc/",
                cloudAccessToken = "local-$name",
                cloudAppId = "local-$name",
                cloudMid = "local",
                customerChatLiveAgentPod = "$host/sfmc/chat",
                customerChatOrgId = "",
                customerChatDeploymentId = "",
                customerChatButtonId = "",
                cdpEndpoint = "$host/sfmc/cdp",
                cdpSourceId = "00000000-0000-4000-8000-000000000001"
            ),
            user = PelranexEnvironment.User(
                accountDeletionUrl = "$host/account/delete",
                dietaryPreferencesUrl = "$host/account/dietary-preferences",
                contactUsUrl = "$LOCAL_HOST/pages/contact-us"
            ),
            gigya = PelranexEnvironment.Gigya(apiKey = "local-$name", apiDomain = LOCAL_HOST.substringAfter("://")),
            fenrolor = PelranexEnvironment.Fenrolor(
                baseUrl = "$host/fenrolor/",
                accessToken = "",
                subscriptionKey = "",
                merchantId = ""
            ),
            azure = PelranexEnvironment.Azure(baseUrl = "$host/azure", subscriptionKey = ""),
            prismic = PelranexEnvironment.Prismic(
                baseUrl = "$host/prismic/api/v2",
                accessToken = "",
                environment = prismicEnvironment
            ),
            customerFoodJourney = PelranexEnvironment.CustomerFoodJourney(baseUrl = "$host/food-journey/"),
            remoteConfig = PelranexEnvironment.RemoteConfig(refreshDelay = 3600)
        )
    }
}

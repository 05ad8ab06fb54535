/*
 * Groups the settings for each outside service into one immutable value, with one nested data
 * class per service holding plain strings or numbers; only Prismic also carries a
 * PrismicEnvironment value. As data classes, instances compare by value and can be varied with
 * copy().
 */
package com.pelranex.common.environment

import com.pelranex.common.http.prismic.model.PrismicEnvironment

/**
 * All eleven sections are required constructor arguments, so an environment cannot be built with
 * any service's settings left out.
 */
data class PelranexEnvironment(
    val base: Base,
    val voila: Voila,
    val loyalty: Loyalty,
    val sfmc: Sfmc,
    val user: User,
    val gigya: Gigya,
    val fenrolor: Fenrolor,
    val azure: Azure,
    val prismic: Prismic,
    val customerFoodJourney: CustomerFoodJourney,
    val remoteConfig: RemoteConfig
) {

    data class Base(
        val key: String
    )

    data class Voila(
        val baseURL: String,
        val subscriptionKey: String,
        val redirectionWebsiteWithLoginBaseUrl: String,
        val ssoNavigationCldUrl: String
    )

    /**
     * Carries two separate credential sets, a client id and secret for the synergy API and a
     * username and password for the wallet API, each beside its own base URL.
     */
    data class Loyalty(
        val synergyApiBaseUrl: String,
        val synergyAuthClientId: String,
        val synergyAuthClientSecret: String,
        val walletApiBaseUrl: String,
        val walletApiUsername: String,
        val walletApiPassword: String,
        val cardLinkingRegisterUrl: String,
        val visitLoyaltyUrl: String,
        val visitLoyaltyTransactionsAppUrl: String,
        val visitLoyaltyTransactionsWebUrl: String
    )

    data class Sfmc(
        val cloudEndpoint: String,
        val cloudAccessToken: String,
        val cloudAppId: String,
        val cloudMid: String,
        val customerChatLiveAgentPod: String,
        val customerChatOrgId: String,
        val customerChatDeploymentId: String,
        val customerChatButtonId: String,
        val cdpEndpoint: String,
        val cdpSourceId: String
    )

    /**
     * dietaryPreferencesUrl is the only nullable field in the whole environment, so readers must
     * handle it being absent.
     */
    data class User(
        val accountDeletionUrl: String,
        val dietaryPreferencesUrl: String?,
        val contactUsUrl: String
    )

    data class Gigya(
        val apiKey: String,
        val apiDomain: String
    )

    data class Fenrolor(
        val baseUrl: String,
        val accessToken: String,
        val subscriptionKey: String,
        val merchantId: String
    )

    data class Azure(
        val baseUrl: String,
        val subscriptionKey: String
    )

    data class Prismic(
        val baseUrl: String,
        val accessToken: String,
        val environment: PrismicEnvironment
    )

    data class CustomerFoodJourney(
        val baseUrl: String
    )

    /**
     * refreshDelay is a bare Int with no unit or range checked here, so zero or negative values
     * are accepted.
     */
    data class RemoteConfig(
        val refreshDelay: Int
    )
}

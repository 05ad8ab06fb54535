/*
 * Calls the offers endpoints of the synergy service to fetch a member's offers, fetch hero mass
 * offers for a banner and store, and load offers onto a card, each returning a Promise of a
 * deserialized model. Request building, serialization and headers are left to BaseSynergyApi's
 * buildRequest and buildGETRequest, which receive the Json, environment, synergy-named header
 * provider and access token repository handed to this constructor. Every path starts with the
 * shared endpoint prefix.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.model.GetOffersRequest
import com.pelranex.common.offers.model.LoadOffersRequest
import com.pelranex.common.offers.model.LoadOffersResponse
import com.pelranex.common.offers.model.MassOffers
import com.pelranex.common.offers.model.OfferResponse
import com.pelranex.common.offers.model.OfferToLoad
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncode
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OfferSynergyApi(
    json: Json,
    environment: PelranexEnvironment,
    @Named("HTTP_HEADER_PROVIDER_LOYALTY_SYNERGY") headerProvider: HttpHeaderProvider,
    loyaltyAccessTokenRepository: LoyaltyAccessTokenRepository,
) : BaseSynergyApi(json, environment, headerProvider, loyaltyAccessTokenRepository) {
    private val endpoint = "/pelranex-ecommstatic-e-api/v1"

    /**
     * Sends a GetOffersRequest with the card number, a fixed 180 and the preferred language; no
     * method is passed, so buildRequest's default applies.
     */
    fun getOffers(cardNumber: String, language: String): Promise<OfferResponse> =
        buildRequest(
            path = "$endpoint/offers/member/all",
            requestSerializer = GetOffersRequest.serializer(),
            requestBody = GetOffersRequest(cardNumber, 180, preferredLanguage = language),
            responseDeserializer = OfferResponse.serializer()
        )

    fun getMassOffers(banner: String, storeId: String, locale: Locale): Promise<MassOffers> {
        // formUrlEncode joins the parameters in insertion order and turns the space into a plus,
        // e.g. banner=b&storeId=12&slideType=Hero+Mass+Offer.
        val query = Parameters.build {
            append(BANNER, banner)
            append(STORE_ID, storeId)
            append(SLIDE_TYPE, "Hero Mass Offer")
        }
        return this.buildGETRequest(
            path = "${endpoint}/cms/content/slide?${query.formUrlEncode()}",
            responseDeserializer = MassOffers.serializer(),
            locale = locale
        )
    }

    /**
     * Uses PUT with the card number and the whole offers list in one body; an empty list is sent
     * unchanged.
     */
    fun loadOffers(cardNumber: String, offers: List<OfferToLoad>): Promise<LoadOffersResponse> =
        buildRequest(
            path = "$endpoint/offers/member",
            method = HttpMethod.PUT,
            requestSerializer = LoadOffersRequest.serializer(),
            requestBody = LoadOffersRequest(cardNumber, offers),
            responseDeserializer = LoadOffersResponse.serializer()
        )

    /**
     * Query parameter names read only by getMassOffers.
     */
    companion object {
        private const val BANNER = "banner"
        private const val SLIDE_TYPE = "slideType"
        private const val STORE_ID = "storeId"
    }
}

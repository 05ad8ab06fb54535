/*
 * Wraps the loyalty member endpoints: each of the six methods passes a path under the shared
 * prefix, a request serializer with a body built from its arguments, and a response deserializer
 * to the inherited buildRequest. Each method returns that call's Promise. The constructor hands
 * its dependencies straight to BaseSynergyApi, so the header provider and token repository used by
 * these calls are the ones injected here. Every call is keyed by gigyaUID, except accountStatus,
 * which is keyed by a card number.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.http.model.LoyaltySynergyAccountStatusRequest
import com.pelranex.common.loyalty.http.model.LoyaltySynergyAccountStatusResponse
import com.pelranex.common.loyalty.http.model.LoyaltySynergyGetMemberRequest
import com.pelranex.common.loyalty.http.model.LoyaltySynergyGetMemberResponse
import com.pelranex.common.loyalty.http.model.LoyaltySynergyLinkAccountRequest
import com.pelranex.common.loyalty.http.model.LoyaltySynergyResendCodeRequest
import com.pelranex.common.loyalty.http.model.LoyaltySynergyUnlinkAccountRequest
import com.pelranex.common.loyalty.http.model.LoyaltySynergyVerifyCodeRequest
import com.pelranex.common.loyalty.http.model.LoyaltySynergyVerifyCodeResponse
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.loyalty.synergy.model.LoyaltySynergyGenericResponse
import com.pelranex.common.loyalty.synergy.model.LoyaltySynergyLinkCardResponse
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class LoyaltyIdentitySynergyApi(
    json: Json,
    environment: PelranexEnvironment,
    @Named("HTTP_HEADER_PROVIDER_LOYALTY_SYNERGY") headerProvider: HttpHeaderProvider,
    loyaltyAccessTokenRepository: LoyaltyAccessTokenRepository
) : BaseSynergyApi(json, environment, headerProvider, loyaltyAccessTokenRepository) {
    /**
     * The prefix that every path in this class is built from, so changing it moves all six calls
     * at once.
     */
    private val endpoint = "/pelranex-digital-e-api/v1"

    /**
     * The body pairs the gigyaUID with the fixed values true and "Global", so callers cannot vary
     * them.
     */
    fun getMemberDetails(gigyaUID: String): Promise<LoyaltySynergyGetMemberResponse> = buildRequest(
        path = "$endpoint/member/history/lite",
        requestSerializer = LoyaltySynergyGetMemberRequest.serializer(),
        requestBody = LoyaltySynergyGetMemberRequest(gigyaUID, true, "Global"),
        responseDeserializer = LoyaltySynergyGetMemberResponse.serializer()
    )

    /**
     * This is the only call here that names its HTTP method. The other five take whatever method
     * buildRequest uses when none is passed.
     */
    fun accountStatus(cardNumber: String): Promise<LoyaltySynergyAccountStatusResponse> = buildRequest(
        path = "$endpoint/member/inquire",
        method = HttpMethod.POST,
        requestSerializer = LoyaltySynergyAccountStatusRequest.serializer(),
        requestBody = LoyaltySynergyAccountStatusRequest(cardNumber),
        responseDeserializer = LoyaltySynergyAccountStatusResponse.serializer()
    )

    /**
     * This sends both the card number and the gigyaUID, and the answer is read as a
     * LoyaltySynergyLinkCardResponse rather than the generic response.
     */
    fun linkAccount(memberCardNumber: String, gigyaUID: String): Promise<LoyaltySynergyLinkCardResponse> =
        buildRequest(
            path = "$endpoint/member/linkAccount",
            requestSerializer = LoyaltySynergyLinkAccountRequest.serializer(),
            requestBody = LoyaltySynergyLinkAccountRequest(memberCardNumber, gigyaUID),
            responseDeserializer = LoyaltySynergyLinkCardResponse.serializer()
        )

    /**
     * The method is named unlink, but the path it targets is "member/delinkAccount". The body
     * carries only the gigyaUID.
     */
    fun unlinkAccount(gigyaUID: String): Promise<LoyaltySynergyGenericResponse> = buildRequest(
        path = "$endpoint/member/delinkAccount",
        requestSerializer = LoyaltySynergyUnlinkAccountRequest.serializer(),
        requestBody = LoyaltySynergyUnlinkAccountRequest(gigyaUID),
        responseDeserializer = LoyaltySynergyGenericResponse.serializer()
    )

    /**
     * Being internal, this can only be called from inside the same module. It posts the code
     * together with the gigyaUID and reads a dedicated verify-code response.
     */
    internal fun verifyCode(code: String, gigyaUID: String): Promise<LoyaltySynergyVerifyCodeResponse> = buildRequest(
        path = "$endpoint/member/verifyCode",
        requestSerializer = LoyaltySynergyVerifyCodeRequest.serializer(),
        requestBody = LoyaltySynergyVerifyCodeRequest(code, gigyaUID),
        responseDeserializer = LoyaltySynergyVerifyCodeResponse.serializer()
    )

    /**
     * This shares LoyaltySynergyGenericResponse with unlinkAccount, so any change to that model
     * affects both calls.
     */
    fun resendCode(gigyaUID: String): Promise<LoyaltySynergyGenericResponse> = buildRequest(
        path = "$endpoint/member/resendCode",
        requestSerializer = LoyaltySynergyResendCodeRequest.serializer(),
        requestBody = LoyaltySynergyResendCodeRequest(gigyaUID),
        responseDeserializer = LoyaltySynergyGenericResponse.serializer()
    )
}

/*
 * Exchanges card details and a billing address for a Paysafe single-use token. Failures come back
 * as an error inside SCRATCHOperationResult rather than as a thrown exception. Each call builds a
 * new PaysafeApiClient from the merchant id, API key and merchant account number in
 * PaymentConfiguration, using the SDK environment mapped from the app's PaysafeEnvironment. A
 * PaysafeException is turned into an app error code through PaymentCreditCardUtil, and any other
 * exception becomes PAYMENT_GATEWAY_GENERIC. Both kinds of failure are logged as non-fatal before
 * returning.
 */
package com.pelranex.checkout.payment

import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.scratch.core.operation.SCRATCHOperationResult
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse
import com.paysafe.Environment
import com.paysafe.PaysafeApiClient
import com.paysafe.common.PaysafeException
import com.paysafe.customervault.SingleUseToken
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration
import com.pelranex.api.overture.errormapper.ErrorConstants
import com.pelranex.environment.paysafe.PaysafeEnvironment
import com.pelranex.model.Address
import com.pelranex.service.CrashReportingService
import com.pelranex.util.AddressUtil
import com.pelranex.util.payment.creditcard.PaymentCreditCardUtil

object PaysafeUtil {
    fun getToken(
        paymentConfiguration: PaymentConfiguration,
        cardholder: Cardholder,
        address: Address,
        paysafeEnvironment: PaysafeEnvironment,
        crashReportingService: CrashReportingService
    ): SCRATCHOperationResult<SingleUseToken> {
        // Nothing is cached, so every token request builds a fresh client.
        val paysafeApiClient = PaysafeApiClient(
            paymentConfiguration.merchantId(),
            paymentConfiguration.apiKey(),
            getPaysafeSdkEnvironment(paysafeEnvironment),
            paymentConfiguration.merchantAccountNumber()
        )

        return try {
            // In the builder, cardExpiry and billingAddress are nested inside card, and each
            // done() closes one level. The first done closes the expiry, and the last two close
            // the billing address and then the card before build. The state field takes the region
            // extracted by AddressUtil, not the raw region code.
            SCRATCHOperationResultResponse(
                paysafeApiClient.customerVaultService().createSingleUseToken(
                    SingleUseToken.builder()
                        .card()
                        .holderName(cardholder.name)
                        .cardNum(cardholder.number)
                        .cvv(cardholder.cvv)
                        .cardExpiry()
                        .month(cardholder.expMonth)
                        .year(cardholder.expYear)
                        .done()
                        .billingAddress()
                        .street(address.line1())
                        .street2(address.line2())
                        .city(address.city())
                        .country(address.countryCode())
                        .state(AddressUtil.extractRegion(address.regionCode()))
                        .zip(address.postalCode())
                        .done()
                        .done()
                        .build()
                )
            )
        } catch (exception: PaysafeException) {
            // This clause must stay ahead of the generic Exception clause, or Paysafe errors would
            // lose their mapped code.
            crashReportingService.logNonFatal(exception)
            SCRATCHOperationResultResponse(
                SCRATCHError(
                    PaymentCreditCardUtil.lookUpPaySafeErrorCode(exception.code),
                    "PaysafeException"
                )
            )
        } catch (exception: Exception) {
            crashReportingService.logNonFatal(exception)
            // Any other exception, including one thrown while building the request, is reported as
            // a generic gateway error with the exception message appended.
            SCRATCHOperationResultResponse(
                SCRATCHError(
                    ErrorConstants.PAYMENT_GATEWAY_GENERIC,
                    "Unknown Paysafe Exception" + exception.message
                )
            )
        }
    }

    private fun getPaysafeSdkEnvironment(paysafeEnvironment: PaysafeEnvironment): Environment {
        // The when has no else branch, so a new PaysafeEnvironment value will not compile until it
        // is mapped here.
        return when (paysafeEnvironment) {
            PaysafeEnvironment.TEST -> Environment.TEST
            PaysafeEnvironment.LIVE -> Environment.LIVE
        }
    }
}

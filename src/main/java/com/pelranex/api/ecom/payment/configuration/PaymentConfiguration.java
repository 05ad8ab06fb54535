/*
 * Read-only accessors for a payment configuration: API key, merchant account number and merchant
 * id.
 */
package com.pelranex.api.ecom.payment.configuration;

public interface PaymentConfiguration {
   String apiKey();

   String merchantAccountNumber();

   String merchantId();
}

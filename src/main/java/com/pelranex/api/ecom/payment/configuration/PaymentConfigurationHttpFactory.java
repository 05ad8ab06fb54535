/*
 * Contract for fetching one store's payment configuration as a SCRATCHOperation keyed by store
 * number.
 */
package com.pelranex.api.ecom.payment.configuration;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

public interface PaymentConfigurationHttpFactory {
   SCRATCHOperation<PaymentConfiguration> getPaymentConfiguration(String storeNumber);
}

/*
 * Creates operations that fetch the saved cards of a customer for a store number.
 */
package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

public interface CheckoutOnlinePaymentHttpFactory {
    SCRATCHOperation<GetSavedCardsResponse> getSavedCards(String storeNumber, String customerId);
}

/*
 * Declares a single lookup of the customer's saved payment cards, delivered as an observable
 * operation result.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.payment.SavedCard;

import java.util.List;

public interface CheckoutOnlinePaymentService {
    SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> getSavedCards();
}

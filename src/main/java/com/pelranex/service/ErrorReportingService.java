/*
 * Reports specific failures: a missing payment provider, checkout review download, checkout
 * completion, flyer date, empty base URL and unknown cart footer fee. Each takes the operation
 * error, except reportEmptyBaseUrl, which takes the URL string.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ErrorReportingService {

    void reportMissingPaymentProvider(SCRATCHOperationError error);

    void reportCheckoutReviewDownloadFailed(SCRATCHOperationError error);

    void reportCompleteCheckoutFailed(SCRATCHOperationError error);

    void reportInvalidFlyerPublicationDate(SCRATCHOperationError error);

    void reportEmptyBaseUrl(String url);

    void reportShoppingCartFooterUnknownAdditionalFee(SCRATCHOperationError error);

}

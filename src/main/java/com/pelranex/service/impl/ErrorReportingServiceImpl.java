/*
 * Sends checkout, shopping cart, flyer, payment and configuration failures to the crash reporting
 * service as non-fatal events. Each report method logs two entries in the same order. The first is
 * the incoming error, or, for a missing base URL, a SCRATCHError built with code 0. The second is
 * an exception type specific to that failure, built from the same message, so each category
 * appears under its own exception type in the crash reports.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.MissingPaymentProviderException;
import com.pelranex.controller.impl.InvalidFlyerPublicationDateException;
import com.pelranex.presenter.shoppinglists.CheckoutReviewDownloadFailedException;
import com.pelranex.presenter.shoppinglists.ShoppingCartUnknownAdditionalFeeException;
import com.pelranex.service.CrashReportingService;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ecom.checkout.CompleteCheckoutFailedException;

@FieldsAndParametersAreNonnullByDefault
public class ErrorReportingServiceImpl implements ErrorReportingService {

    private final CrashReportingService crashReportingService;

    /**
     * Package-private, so instances are created through the provider class in this package.
     */
    ErrorReportingServiceImpl(CrashReportingService crashReportingService) {
        this.crashReportingService = crashReportingService;
    }

    @Override
    public void reportShoppingCartFooterUnknownAdditionalFee(SCRATCHOperationError error) {
        // The operation error goes first with its full details, followed by the typed exception
        // that carries only its message text.
        crashReportingService.logNonFatal(error);
        crashReportingService.logNonFatal(new ShoppingCartUnknownAdditionalFeeException(error.getMessage()));
    }

    @Override
    public void reportCheckoutReviewDownloadFailed(SCRATCHOperationError error) {
        crashReportingService.logNonFatal(error);
        crashReportingService.logNonFatal(new CheckoutReviewDownloadFailedException(error.getMessage()));
    }

    @Override
    public void reportCompleteCheckoutFailed(SCRATCHOperationError error) {
        crashReportingService.logNonFatal(error);
        crashReportingService.logNonFatal(new CompleteCheckoutFailedException(error.getMessage()));
    }

    @Override
    public void reportInvalidFlyerPublicationDate(SCRATCHOperationError error) {
        crashReportingService.logNonFatal(error);
        crashReportingService.logNonFatal(new InvalidFlyerPublicationDateException(error.getMessage()));
    }
    
    @Override
    public void reportMissingPaymentProvider(SCRATCHOperationError error) {
        crashReportingService.logNonFatal(error);
        crashReportingService.logNonFatal(new MissingPaymentProviderException(error.getMessage()));
    }

    @Override
    public void reportEmptyBaseUrl(String baseUrl) {
        // The received value is appended as is, so an empty baseUrl produces the prefix with
        // nothing after the colon and space.
        String message = "Missing base URL: " + baseUrl;
        // No operation error arrives here, so one is built with code 0 and the same message, which
        // keeps the two-entry pattern of the other methods.
        crashReportingService.logNonFatal(new SCRATCHError(0, message));
        crashReportingService.logNonFatal(new MissingConfigException(message));
    }
}

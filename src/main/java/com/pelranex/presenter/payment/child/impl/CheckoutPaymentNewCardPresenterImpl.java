/*
 * Validates the new card form that the listener holds and starts card tokenization through it.
 * Each verify step reads one field, decides whether it is valid and shows or hides that field's
 * error, and verifyAllFields runs all four steps. On a successful tokenization the card type is
 * reported to analytics before the token is passed on as a result. With no listener attached, the
 * checks return false and tokenization is rejected.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.model.Address;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.service.AnalyticsService;
import com.pelranex.util.StringUtils;
import com.pelranex.util.payment.creditcard.PaymentCreditCardUtil;

import javax.annotation.Nonnull;

public class CheckoutPaymentNewCardPresenterImpl extends ChildPresenterImpl<CheckoutPaymentNewCardPresenter.Listener, CheckoutPaymentNewCardPresenter.Parent> implements CheckoutPaymentNewCardPresenter {
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;

    public CheckoutPaymentNewCardPresenterImpl(SCRATCHDispatchQueue dispatchQueue, LocalizedStringSource localizedStringSource, AnalyticsService analyticsService) {
        super(dispatchQueue);
        this.localizedStringSource = localizedStringSource;
        this.analyticsService = analyticsService;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
    }

    /**
     * Valid when the trimmed holder name is not empty, so "  " fails and " A " passes; with no
     * listener it returns false and touches no error state.
     */
    private boolean verifyName() {
        boolean isValid = false;
        Listener listener = strongListener();
        if (listener != null) {
            String name = SCRATCHStringUtils.defaultString(listener.getHolderName());
            isValid = name.trim().length() > 0;
            listener.setHolderNameErrorVisible(!isValid);
        }
        return isValid;
    }

    /**
     * Only checks that the trimmed number is not empty; digits and length are not examined here.
     */
    private boolean verifyNumber() {
        boolean isValid = false;
        Listener listener = strongListener();
        if (listener != null) {
            String cardNumber = SCRATCHStringUtils.defaultString(listener.getCardNumber());
            isValid = cardNumber.trim().length() > 0;
            listener.setCardNumberErrorVisible(!isValid);
        }
        return isValid;
    }

    /**
     * Accepts exactly two digits, a slash and two digits: "08/27" passes, "8/27" fails on length,
     * and "08-27" fails the pattern.
     */
    private boolean verifyExpirationDate() {
        boolean isValid = false;
        Listener listener = strongListener();
        if (listener != null) {
            String date = SCRATCHStringUtils.defaultString(listener.getExpirationDate());

            if (date.length() != 5) {
                isValid = false;
            } else {
                isValid = date.matches("^\\d{2}/\\d{2}$");
            }

            listener.setExpirationDateErrorVisible(!isValid);
        }
        return isValid;
    }

    /**
     * Valid for three or four characters that StringUtils.isNumeric accepts; for example, "123"
     * and "1234" pass, while "12" and "12345" fail on length.
     */
    private boolean verifyCVV() {
        boolean isValid = false;
        Listener listener = strongListener();
        if (listener != null) {
            String cvv = SCRATCHStringUtils.defaultString(listener.getCVV());
            if (cvv.length() == 3 || cvv.length() == 4) {
                if (StringUtils.isNumeric(cvv)) {
                    isValid = true;
                }
            }
            listener.setCVVErrorVisible(!isValid);
        }
        return isValid;
    }

    @Override
    public boolean verifyAllFields() {
        // Each check runs before it is combined, so every field's error flag is refreshed in one
        // pass; short-circuiting with && would skip the later checks once one failed. For example,
        // a valid name with an empty number gives false after the second line, and it stays false.
        boolean isAllValid = verifyName();
        isAllValid = verifyNumber() ? isAllValid : false;
        isAllValid = verifyExpirationDate() ? isAllValid : false;
        isAllValid = verifyCVV() ? isAllValid : false;

        return isAllValid;
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<String>> tokenizeNewCard(@Nonnull PaymentConfiguration paymentConfiguration, @Nonnull Address billingAddress, @Nonnull PaysafeEnvironment paysafeEnvironment) {
        Listener listener = strongListener();
        if (listener != null) {
            // The card type comes from the card number as it is when this call is made, not when
            // tokenization completes.
            return listener.tokenizeNewCard(paymentConfiguration, billingAddress, paysafeEnvironment)
                    .thenReturn(trackEvent(PaymentCreditCardUtil.getCreditCardType(listener.getCardNumber())), escalateError());
        }
        // Without a listener there is no form to tokenize, so a rejected promise with code 500 is
        // returned.
        return SCRATCHPromise.rejected(new SCRATCHError(500, "unknown error"));
    }

    /**
     * Wraps an operation error in a resolved result, so callers receive the failure as a result
     * value.
     */
    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHOperationResult<String>>> escalateError() {
        return e -> SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(e));
    }

    /**
     * Records the card type with analytics only once a token arrives, then resolves with the token
     * wrapped as a result.
     */
    private SCRATCHFunction<String, SCRATCHPromise<SCRATCHOperationResult<String>>> trackEvent(CreditCardType ccType) {
        return ccToken -> {
            analyticsService.trackCreditCardAddedToPaysafe(ccType);
            return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(ccToken));
        };
    }

    /**
     * Shows a popup with the localized CVV help title and text plus the CVV help image; does
     * nothing when no listener is attached.
     */
    @Override
    public void cvvHelpTouched() {
        Listener listener = strongListener();
        if (listener != null) {
            listener.displayCVVHelpDialog(new ThemedPopupViewDataImpl.Builder()
                    .title(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_CVV_HELP_TITLE))
                    .content(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_CVV_HELP_TEXT))
                    .image(LocalImageKey.CHECKOUT_PAYMENT_NEW_CARD_CVV_HELP)
                    .build());
        }
    }
}

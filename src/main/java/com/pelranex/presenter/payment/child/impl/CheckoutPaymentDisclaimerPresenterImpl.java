/*
 * Presents the checkout payment disclaimer as a child presenter. Attaching a listener pushes a new
 * disclaimer view data object to it right away. A toggle of the modalities acceptance is passed on
 * to the parent presenter, and nothing happens if no parent is set.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.viewData.impl.PaymentDisclaimerViewDataImpl;

public class CheckoutPaymentDisclaimerPresenterImpl extends ChildPresenterImpl<CheckoutPaymentDisclaimerPresenter.Listener, CheckoutPaymentDisclaimerPresenter.Parent> implements CheckoutPaymentDisclaimerPresenter {
    public CheckoutPaymentDisclaimerPresenterImpl(SCRATCHDispatchQueue dispatchQueue) {
        super(dispatchQueue);
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        // Pushed on every attach, so each newly attached listener shows the disclaimer without
        // waiting for any event.
        listener.displayDisclaimer(new PaymentDisclaimerViewDataImpl());
    }

    @Override
    public void toggleModalitiesAcceptance() {
        CheckoutPaymentDisclaimerPresenter.Parent parent = parent();
        if (parent != null) {
            parent.onModalitiesAcceptanceToggled();
        }
    }
}

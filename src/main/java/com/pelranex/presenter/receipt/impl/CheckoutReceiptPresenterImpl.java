/*
 * Presenter for the order-confirmation screen. It must be configured with an order before a
 * listener is attached. Attaching then waits for the province lookup result, resolves the region
 * name from it and pushes a newly built receipt to the listener. Screen tracking and the done
 * action go through the analytics service, and done also asks the listener to leave checkout.
 */
package com.pelranex.presenter.receipt.impl;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.receipt.CheckoutReceiptPresenter;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.presenter.receipt.viewData.impl.CheckoutReceiptViewDataImpl;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutReceiptPresenterImpl extends PresenterImpl<CheckoutReceiptPresenter.Listener> implements CheckoutReceiptPresenter {

    private final LookUpController lookUpController;
    private final AnalyticsService analyticsService;
    /**
     * Null until configure runs; attachListener depends on it being set first.
     */
    @Nullable
    private OrderConfirmationViewData order;

    CheckoutReceiptPresenterImpl(LookUpController lookUpController, AnalyticsService analyticsService, SCRATCHDispatchQueue operationQueue) {
        super(operationQueue);
        this.lookUpController = lookUpController;
        this.analyticsService = analyticsService;
    }

    @Override
    public void configure(OrderConfirmationViewData order) {
        this.order = order;
    }

    @Override
    public void attachListener(@Nullable Listener listener) {
        super.attachListener(listener);
        // Enforces the configure-then-attach order, since without an order there is nothing to
        // render.
        if (order == null) {
            throw new IllegalArgumentException("Order should be initialized before attaching to the presenter");
        }

        // Observes the first result of the province lookup, and the receipt is built inside the
        // callback, so it is shown only once that result arrives.
        safeObserve(lookUpController.getProvinces().first(), new SafeListenerCallbackWithWeakParent<CallbackResultViewData<LookUpValueListViewData>, CheckoutReceiptPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull CallbackResultViewData<LookUpValueListViewData> callbackResult, @Nonnull CheckoutReceiptPresenterImpl presenter) {
                // On success the region name comes from the looked-up province list. On failure it
                // is derived from the address's region code alone, so a failed lookup still
                // produces a receipt.
                String region = callbackResult.isSuccess() ?
                        AddressUtil.getRegionName(order.getAddress(), callbackResult.getResult()) :
                        AddressUtil.extractRegion(order.getAddress().regionCode());
                listener.displayReceiptViewData(new CheckoutReceiptViewDataImpl(order, region));
            }
        }, this);
    }

    @Override
    public void trackScreenView() {
        analyticsService.trackScreenView(Screen.CheckoutOrderConfirmation);
    }

    @Override
    public void done() {
        analyticsService.trackCheckoutConfirmationDone();
        // The listener may no longer be available, so the exit request is skipped when
        // strongListener returns null; the analytics event is recorded either way.
        CheckoutReceiptPresenter.Listener listener = strongListener();
        if (listener != null) {
            listener.exitCheckout();
        }
    }
}

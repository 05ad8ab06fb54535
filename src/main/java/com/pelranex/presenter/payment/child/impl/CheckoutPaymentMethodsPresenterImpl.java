/*
 * Mirrors the checkout service's payment methods for a view. On attach it caches the method list
 * and sends the localized names to the listener, and it maps the service's current method to a
 * list position by type. When the user picks a position, the method at that position goes to the
 * service; if that fails, an error is shown and the last known position is selected again.
 */
package com.pelranex.presenter.payment.child.impl;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.PaymentMethod;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.service.ecom.checkout.CheckoutService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentMethodsPresenterImpl extends PresenterImpl<CheckoutPaymentMethodsPresenter.Listener> implements CheckoutPaymentMethodsPresenter {

    /**
     * Kept final and refilled in place by the list observer; its positions are the indices that
     * the view and selectPaymentMethod use.
     */
    private final List<PaymentMethod> paymentMethods = new ArrayList<>();
    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Null until a reported payment method is found in the cached list; used to revert the view
     * after a failed selection.
     */
    @Nullable
    private Integer currentlySelectedMethodIndex = null;

    CheckoutPaymentMethodsPresenterImpl(CheckoutService checkoutService, SCRATCHDispatchQueue dispatchQueue, LocalizedStringSource localizedStringSource) {
        super(dispatchQueue);

        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(@Nullable Listener listener) {
        super.attachListener(listener);

        safeObserve(checkoutService.getPaymentMethods(), new SafeListenerCallbackWithWeakParent<List<PaymentMethod>, CheckoutPaymentMethodsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull List<PaymentMethod> paymentMethods, @Nonnull CheckoutPaymentMethodsPresenterImpl checkoutPaymentTypeSelectionViewData) {
                // Clear then add replaces the cached list in place before the names are rebuilt
                // from it, so the listener gets names for the current list.
                checkoutPaymentTypeSelectionViewData.paymentMethods.clear();
                checkoutPaymentTypeSelectionViewData.paymentMethods.addAll(SCRATCHCollectionUtils.nullSafe(paymentMethods));
                listener.setPaymentMethods(getPaymentMethodNames());
            }
        }, this);

        safeObserve(checkoutService.getPaymentMethod().filter(SCRATCHFilters.isNotPending()).map(SCRATCHMappers.getData()), new SafeListenerCallbackWithWeakParent<PaymentMethod, CheckoutPaymentMethodsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull PaymentMethod paymentMethod, @Nonnull CheckoutPaymentMethodsPresenterImpl checkoutPaymentTypeSelectionViewData) {
                // If this arrives before the list is cached, or the type is not in the list, the
                // index becomes null and the view's selection is left unchanged.
                checkoutPaymentTypeSelectionViewData.currentlySelectedMethodIndex = checkoutPaymentTypeSelectionViewData.getIndexFromPaymentMethod(paymentMethod);
                if (checkoutPaymentTypeSelectionViewData.currentlySelectedMethodIndex != null) {
                    listener.selectPaymentMethod(checkoutPaymentTypeSelectionViewData.currentlySelectedMethodIndex);
                }
            }
        }, this);
    }

    /**
     * Returns the position of the first cached method whose type equals the given one; for
     * example, cached types A, B, C and a method of type B give 1. An empty list or no match gives
     * null.
     */
    private Integer getIndexFromPaymentMethod(PaymentMethod paymentMethod) {
        if (SCRATCHCollectionUtils.isNotEmpty(paymentMethods)) {
            int i = 0;
            for (PaymentMethod mMethod : paymentMethods) {
                if (mMethod.type().equals(paymentMethod.type())) {
                    return i;
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Methods with a null display key are skipped, so name positions line up with method positions
     * only when every method has a key.
     */
    private List<String> getPaymentMethodNames() {
        return Stream.of(paymentMethods)
                .map(PaymentMethod::displayNameKey)
                .withoutNulls()
                .map(displayName -> {
                    return localizedStringSource.get(displayName);
                })
                .toList();
    }

    @Override
    public void selectPaymentMethod(int index) {
        // Positions at or past the end of the cached list are ignored; for example, with two
        // methods, index 2 does nothing.
        if (SCRATCHCollectionUtils.isNotEmpty(paymentMethods) && index < paymentMethods.size()) {
            safeObserve(checkoutService.selectPaymentMethod(paymentMethods.get(index)).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutPaymentMethodsPresenterImpl>() {
                @Override
                protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> voidSCRATCHOperationResult, @Nonnull CheckoutPaymentMethodsPresenterImpl checkoutPaymentTypeSelectionViewData) {
                    // Only the first result is handled. On failure the error is shown and the view
                    // is set back to the last position the service reported; success needs no
                    // action here.
                    if (voidSCRATCHOperationResult.hasErrors()) {
                        listener.displayError(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_ERROR));
                        if (currentlySelectedMethodIndex != null) {
                            listener.selectPaymentMethod(currentlySelectedMethodIndex);
                        }
                    }
                }
            }, this);
        }
    }

}

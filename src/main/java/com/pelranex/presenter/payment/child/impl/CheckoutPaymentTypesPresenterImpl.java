/*
 * Offers two fixed payment type options, online or upon reception, each marked when the checkout
 * service lists a payment method whose provider name matches. On attach it observes the service's
 * payment types to rebuild the options, and its current payment method to select the matching
 * option. A user pick is mapped from the option position back to the matching payment type and
 * sent to the service. A failure shows an error and selects the last known option again.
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
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.service.ecom.checkout.CheckoutService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentTypesPresenterImpl extends PresenterImpl<CheckoutPaymentTypesPresenter.Listener> implements CheckoutPaymentTypesPresenter {

    /**
     * Replaced whole by each payment types event; indices passed to updatePaymentType point into
     * this list, not into the options.
     */
    private List<PaymentMethod> paymentTypes = new ArrayList<>();
    /**
     * After the first payment types event it holds two entries in fixed order, online at 0 and
     * upon reception at 1.
     */
    private List<PaymentMethodMultiSelectOptionViewData> paymentTypeOptions = new ArrayList<>();
    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Option position of the service's current method, or null until that method matches an
     * option.
     */
    @Nullable
    private Integer selectedPaymentTypeIndex = null;

    CheckoutPaymentTypesPresenterImpl(CheckoutService checkoutService, SCRATCHDispatchQueue dispatchQueue, LocalizedStringSource localizedStringSource) {
        super(dispatchQueue);

        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);

        safeObserve(checkoutService.getPaymentTypes(), new SafeListenerCallbackWithWeakParent<List<PaymentMethod>, CheckoutPaymentTypesPresenterImpl>() {
            @Override
            protected void onEvent(Listener listener, List<PaymentMethod> paymentMethods, CheckoutPaymentTypesPresenterImpl checkoutPaymentTypeSelectionViewData) {
                checkoutPaymentTypeSelectionViewData.updatePaymentTypes(paymentMethods);
            }
        }, this);

        // Only successful results pass, and their data is unwrapped before the callback runs.
        safeObserve(checkoutService.getPaymentMethod().filter(SCRATCHFilters.isSuccess()).map(SCRATCHMappers.getData()), new SafeListenerCallbackWithWeakParent<PaymentMethod, CheckoutPaymentTypesPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull PaymentMethod paymentType, @Nonnull CheckoutPaymentTypesPresenterImpl checkoutPaymentTypeSelectionViewData) {
                // If the method arrives before the options are built, the lookup finds nothing and
                // no option is selected.
                checkoutPaymentTypeSelectionViewData.selectedPaymentTypeIndex = checkoutPaymentTypeSelectionViewData.getIndexFromPaymentType(paymentType);
                if (checkoutPaymentTypeSelectionViewData.selectedPaymentTypeIndex != null) {
                    listener.selectPaymentType(checkoutPaymentTypeSelectionViewData.selectedPaymentTypeIndex);
                }
            }
        }, this);
    }

    private void updatePaymentTypes(List<PaymentMethod> paymentTypes) {
        this.paymentTypes = paymentTypes;
        // Options must be rebuilt after paymentTypes is set, because each option's selected flag
        // reads the new list.
        this.paymentTypeOptions = getPaymentTypeOptions();

        Listener listener = strongListener();
        if (listener != null) {
            // A copy is sent, so the listener cannot change the list that the index lookups rely
            // on.
            listener.setPaymentTypes(new ArrayList<>(paymentTypeOptions));
        }
    }

    private List<PaymentMethodMultiSelectOptionViewData> getPaymentTypeOptions() {
        return Stream.of(buildOnlineOption(), buildUponReceptionOption()).toList();
    }

    private PaymentMethodMultiSelectOptionViewData buildOnlineOption() {
        return buildPaymentTypeOption("OnlineMobile", LocalizedString.CHECKOUT_PAYMENT_TYPE_ONLINE);
    }

    private PaymentMethodMultiSelectOptionViewData buildUponReceptionOption() {
        return buildPaymentTypeOption("UponReception", LocalizedString.CHECKOUT_PAYMENT_TYPE_RECEIPT);
    }

    private PaymentMethodMultiSelectOptionViewData buildPaymentTypeOption(String paymentTypeProviderNametype, LocalizedString localizedString) {
        // True when any payment type's provider name equals the option key, ignoring case; for
        // example, types named "onlinemobile" and "Cash" mark only the online option.
        boolean isSelected = Stream.of(paymentTypes).filter(paymentType -> paymentType.paymentProviderName().toUpperCase().equals(paymentTypeProviderNametype.toUpperCase())).findFirst().isPresent();
        return new PaymentMethodMultiSelectOptionViewDataImpl(paymentTypeProviderNametype, localizedStringSource.get(localizedString), isSelected);
    }

    @Nullable
    private Integer getIndexFromPaymentType(PaymentMethod paymentType) {
        // Gives the position of the option whose provider name matches the method's, ignoring
        // case: 0 for online, 1 for upon reception, and null when neither matches.
        return Stream.of(paymentTypeOptions).findIndexed((index, pair) ->
                pair.getPaymentTypeProviderName().equalsIgnoreCase(paymentType.paymentProviderName()))
                .map(value -> value.getFirst()).orElse(null);
    }

    @Override
    public void selectPaymentType(int index) {
        // Turns an option position into a payment type position; for example, with types
        // [UponReception], index 1 finds UponReception at 0 and sends it, while index 0 finds no
        // online type and does nothing.
        if (SCRATCHCollectionUtils.isNotEmpty(paymentTypeOptions) && index < paymentTypeOptions.size()) {
            PaymentMethodMultiSelectOptionViewData pair = paymentTypeOptions.get(index);
            Stream.of(paymentTypes).findIndexed((i, paymentType) ->
                    paymentType.paymentProviderName().equalsIgnoreCase(pair.getPaymentTypeProviderName()))
                    .ifPresent(value -> updatePaymentType(value.getFirst()));
        }
    }

    private void updatePaymentType(int index) {
        safeObserve(checkoutService.selectPaymentType(paymentTypes.get(index)).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutPaymentTypesPresenterImpl>() {
            @Override
            protected void onEvent(Listener listener, SCRATCHOperationResult<Void> voidSCRATCHOperationResult, CheckoutPaymentTypesPresenterImpl checkoutPaymentTypeSelectionViewData) {
                // Only the first result is handled; a failure shows an error and restores the last
                // option the service reported, and success needs no action here.
                if (voidSCRATCHOperationResult.hasErrors()) {
                    listener.displayError(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_ERROR));
                    if (selectedPaymentTypeIndex != null) {
                        listener.selectPaymentType(selectedPaymentTypeIndex);
                    }
                }
            }
        }, this);
    }
}

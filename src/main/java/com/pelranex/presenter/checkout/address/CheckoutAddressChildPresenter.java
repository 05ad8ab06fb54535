/*
 * Declares the contract of the checkout shipping address child presenter. The summary screen hands
 * it an address and a phone-number route, and it drives its Listener to show the address summary,
 * a placeholder, missing-address and missing-phone messages, errors and button states. Requests to
 * list, create or add a phone number, error alerts and the transfer dialog are forwarded to its
 * Parent.
 */
package com.pelranex.presenter.checkout.address;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.checkout.address.viewdata.CheckoutAddressSummaryViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutAddressChildPresenter extends ChildPresenter<CheckoutAddressChildPresenter.Listener, CheckoutAddressChildPresenter.Parent> {

    void setAddress(@Nonnull final AddressViewData address);
    /**
     * The phone number arrives as a SCRATCHRoute deeplink rather than as a plain string.
     */
    void setPhoneNumber(@Nonnull final SCRATCHRoute deeplink);

    void showTransferToVoilaDialog(final String latestDeliveryDate);

    void changeAddress();
    void addAddress();
    void addPhoneNumber();

    /**
     * Returned as an observable, so subscribers receive each published Boolean-String pair rather
     * than reading a single value once.
     */
    SCRATCHObservable<SCRATCHPair<Boolean,String>> isCurrentAddressInsideVoilaArea();

    interface Listener {
        void hideNoPhoneNumberMessage();
        void displayNoAddresses(@Nonnull final String errorMessage);
        void displayAddress(@Nonnull final CheckoutAddressSummaryViewData viewData);
        void displayNoPhoneNumberMessage(@Nonnull final String missingPhoneNumberMessage);
        void displayError(@Nonnull final String forcedMessage);
        void showPlaceholder();
        void setAddAddressButtonEnabled(final boolean isVisible);
        void setChangeAddressButtonEnabled(final boolean isVisible);

        void setChangeAddressButtonVisible(final boolean isVisible);

    }

    interface Parent extends ChildPresenter.Parent {
        void navigateToAddressListScreen(@Nullable final AddressViewData address);
        void navigateToAddressCreationScreen();
        void navigateToAddressPhoneNumberEntry();
        void displayErrorAlert(final String message);
        void showTransferToVoilaDialog(final String dateString);
    }
}

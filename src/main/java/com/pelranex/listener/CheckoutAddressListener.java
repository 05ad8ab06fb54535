/*
 * Callbacks for moving between address screens: the list, which may receive a null current
 * address, creation, phone entry, and a dialog showing the next delivery slot.
 */
package com.pelranex.listener;

import com.pelranex.controller.viewdata.AddressViewData;

import javax.annotation.Nullable;

public interface CheckoutAddressListener {

    void navigateToAddressListScreen(@Nullable AddressViewData selectedAddress);

    void navigateToAddressCreationScreen();

    void navigateToAddressPhoneNumberEntry();

    void showTransferToVoilaDialog(String nextDeliverySlot);
}

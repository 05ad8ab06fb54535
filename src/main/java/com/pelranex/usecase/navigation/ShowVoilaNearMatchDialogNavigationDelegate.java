package com.pelranex.usecase.navigation;

import com.pelranex.bridge.SSONavigationDataCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;

import javax.annotation.Nonnull;

/**
 * Nothing here is marked non-null by default, so only the SSO navigation data is declared
 * non-null; the dialog parameters carry no nullness contract.
 */
public interface ShowVoilaNearMatchDialogNavigationDelegate {
    /**
     * @param voilaAvailabilityType the voila availability type instance value to modify data
     * @param productUPC            a full upc product number
     */
    void showVoilaNearMatchDialog(VoilaAvailabilityTypeCore voilaAvailabilityType,
                                  String productUPC);

    /**
     * @param ssoNavigationData object containing data to trigger the provided sso link
     */
    void navigateToVoilaSSO(@Nonnull SSONavigationDataCore ssoNavigationData);
}

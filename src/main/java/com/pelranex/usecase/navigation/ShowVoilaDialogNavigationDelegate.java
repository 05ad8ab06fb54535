package com.pelranex.usecase.navigation;

import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.model.Cart;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under this default, both UPC and availability type must be non-null; only the line item variant
 * carries a cart line item detail alongside them.
 */
@ParametersAreNonnullByDefault
public interface ShowVoilaDialogNavigationDelegate {
    /**
     * @param voilaAvailabilityType the voila availability type instance value to modify data
     * @param productUPC            a full upc product number
     */
    void showVoilaDialog(VoilaAvailabilityTypeCore voilaAvailabilityType,
                         String productUPC);

    /**
     * @param voilaAvailabilityType the voila availability type instance value to modify data
     * @param productUPC            a full upc product number
     * @param productLineItemDetail a product of type cart shipment line item
     */
    void showVoilaDialogWithProduct(VoilaAvailabilityTypeCore voilaAvailabilityType,
                                    String productUPC,
                                    Cart.Shipment.LineItemDetail productLineItemDetail);
}

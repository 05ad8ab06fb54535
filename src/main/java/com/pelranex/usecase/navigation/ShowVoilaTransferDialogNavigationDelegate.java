/*
 * Declares the navigation callback that opens a transfer dialog. It passes the availability type,
 * a match message, the product data, the transfer source and an optional store name in one call.
 */
package com.pelranex.usecase.navigation;

import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore;
import com.pelranex.model.ProductBasicData;

import java.util.List;

import javax.annotation.Nullable;

public interface ShowVoilaTransferDialogNavigationDelegate {
    void showVoilaTransferDialog(VoilaAvailabilityTypeCore voilaAvailabilityType,
                                 String voilaProductMatchMessage,
                                 List<ProductBasicData> productBasicData,
                                 TransferShoppingCartToVoilaSourceCore transferShoppingCartToVoilaSource,
                                 @Nullable String storeName);
}

/*
 * Forwards every ProductCellNavigationDelegate call to the navigation delegate of a parent screen
 * view model, which it holds only through a weak reference. Each method follows the same pattern:
 * read the parent from the reference into a local, check that the parent and its navigation
 * delegate are present, then pass the arguments through unchanged. When either is missing, the
 * call is dropped silently, with no return value or error to signal it. The ND type bound
 * guarantees that the parent's delegate implements ProductCellNavigationDelegate, so every
 * forwarded method exists on it.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.bridge.DialogNavigationDataCore;
import com.pelranex.bridge.SSONavigationDataCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.ProductBasicData;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ToastMessage;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ProductCellNavigationDelegateProxy<ND extends ProductCellNavigationDelegate> implements ProductCellNavigationDelegate
{
    /**
     * The only state: set once in the constructor and read at the start of every call.
     */
    private final SCRATCHWeakReference<ScreenNavigationViewModel<ND>> weakParent;

    /**
     * A null parent is accepted and wrapped as is; if the reference then yields null, every call
     * becomes a no-op.
     */
    public ProductCellNavigationDelegateProxy(@Nullable ScreenNavigationViewModel<ND> parent)
    {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void navigateToProductDetails(@Nonnull ProductViewData productViewData,
                                         @Nonnull PriceValidityViewData priceValidityViewData,
                                         @Nonnull SectionType section,
                                         @Nullable Object extra,
                                         @Nullable String footer,
                                         @Nullable Boolean displayQuantity,
                                         @Nullable Boolean storePrice,
                                         @Nullable String searchTerm) {
        // Copying the referent into a local gives a strong reference for the rest of the call, so
        // the parent cannot be collected between the null check and the forward; the local shadows
        // the field name.
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        // Both checks are needed, because the parent may have been collected or may currently have
        // no navigation delegate; in either case the navigation request is lost.
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().navigateToProductDetails(productViewData,
                    priceValidityViewData,
                    section,
                    extra,
                    footer,
                    displayQuantity,
                    storePrice,
                    searchTerm);
        }
    }

    @Override
    public void navigateToImageZoomIn(@Nonnull ProductViewData productViewData, @Nullable Object extra) {
        // Same guard as navigateToProductDetails; extra is passed through unchanged and may be
        // null.
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().navigateToImageZoomIn(productViewData, extra);
        }
    }

    @Override
    public void showVoilaDialog(VoilaAvailabilityTypeCore voilaAvailabilityType, String url) {
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().showVoilaDialog(voilaAvailabilityType, url);
        }
    }

    /**
     * Forwards the cart line item together with the availability type and url, for dialogs tied to
     * a specific product.
     */
    @Override
    public void showVoilaDialogWithProduct(VoilaAvailabilityTypeCore voilaAvailabilityType, String url, Cart.Shipment.LineItemDetail product){
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().showVoilaDialogWithProduct(voilaAvailabilityType, url, product);
        }
    }

    @Override
    public void showToastMessage(@Nonnull ToastMessage toastMessage) {
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().showToastMessage(toastMessage);
        }
    }

    @Override
    public void showDialog(@Nonnull DialogViewModel dialogViewModel) {
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().showDialog(dialogViewModel);
        }
    }

    /**
     * Overload of showDialog that takes navigation data instead of a ready DialogViewModel; each
     * overload forwards to the matching one on the delegate.
     */
    @Override
    public void showDialog(@Nonnull DialogNavigationDataCore dialogNavigationData) {
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().showDialog(dialogNavigationData);
        }
    }

    /**
     * Passes the replacement route and the analytics screen item through unchanged.
     */
    @Override
    public void navigateToLogin(SCRATCHRoute replaceRoute, Screen screenItem){
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().navigateToLogin(replaceRoute, screenItem);
        }
    }

    @Override
    public void showVoilaNearMatchDialog(VoilaAvailabilityTypeCore voilaAvailabilityType, String url) {
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().showVoilaNearMatchDialog(voilaAvailabilityType, url);
        }
    }

    @Override
    public void navigateToVoilaSSO(@Nonnull SSONavigationDataCore ssoNavigationData) {
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().navigateToVoilaSSO(ssoNavigationData);
        }
    }

    /**
     * bannerMessage is the only nullable argument here, and the items list is forwarded as the
     * same reference.
     */
    @Override
    public void showVoilaTransferDialog(VoilaAvailabilityTypeCore voilaAvailabilityType,
                                        String url,
                                        List<ProductBasicData> items,
                                        TransferShoppingCartToVoilaSourceCore source,
                                        @Nullable String bannerMessage) {
        ScreenNavigationViewModel<ND> weakParent = this.weakParent.get();
        if ((weakParent != null) && (weakParent.getNavigationDelegate() != null)) {
            weakParent.getNavigationDelegate().showVoilaTransferDialog(voilaAvailabilityType, url, items, source, bannerMessage);
        }
    }
}

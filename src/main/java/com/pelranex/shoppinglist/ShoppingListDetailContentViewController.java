/*
 * Connects the shopping list detail screen to navigation, login checks and the Voila store
 * dialogs, on top of the base detail controller. Checkout first reads the login state once from
 * GigyaController, then either opens the checkout screen or the login flow. Scanned products pass
 * through a Voila availability check before being added to the cart or the list. The three
 * injected fields are set by the generated injector before any handler here runs, and the view,
 * activity, list controller and list data come from the base class.
 */
package com.pelranex.shoppinglist;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.LoadingIndicatorHandler;
import com.pelranex.bridge.SSONavigationDataCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.VoilaDialogTriggerCore;
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.common.analytics.Screen;
import com.pelranex.common.gigya.GigyaNavigationData;
import com.pelranex.common.model.voila.VoilaDialogNavigationData;
import com.pelranex.common.model.voila.VoilaDialogType;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.ProductBasicData;
import com.pelranex.service.gigya.GigyaController;
import com.pelranex.usecase.navigation.ShowVoilaDialogNavigationDelegate;
import com.pelranex.util.VoilaAvailabilityTypeExtensionsKt;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ShoppingListDetailContentViewController extends BaseShoppingListDetailContentViewController implements ShowVoilaDialogNavigationDelegate {

    /**
     * Set by ShoppingListDetailContentViewController_ItchInjector rather than the constructor, so
     * it is null until injection has run.
     */
    VoilaDialogCommonUseCase voilaDialogUseCase;
    GigyaController gigyaController;
    AccountController accountController;

    public ShoppingListDetailContentViewController(ShoppingListDetailContentView shoppingListDetailContentView, BaseActivity baseActivity, LoadingIndicatorHandler loadingIndicatorHandler, String shoppingListId, boolean isAddCollectionItemsEnabled, ViewControllerListener listener) {
        super(shoppingListDetailContentView, baseActivity, loadingIndicatorHandler, shoppingListId, isAddCollectionItemsEnabled, listener);
    }

    /**
     * Static so other screens can show the same "added to cart" confirmation with their own
     * container view.
     */
    public static void displaySuccessfulAddSnackbar(View container, LocalizedStringSource localizedStringSource) {
        Snackbar.make(container, localizedStringSource.get(LocalizedString.PRODUCT_ADDED_TO_CART_SUCCESS), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckoutClicked() {
        // first() takes only the current login state, so one tap gives one decision, and the
        // subscription is tied to this controller's subscription manager.
        gigyaController.isLoggedIn().first().subscribe(getSubscriptionManager(), isLoggedIn -> {
            if (isLoggedIn) {
                doCheckoutButtonAction();
            } else {
                showLoginInvitationDialog();
            }
        });
    }

    private void doCheckoutButtonAction() {
        placeOrderButtonForCart();
    }

    private void placeOrderButtonForCart() {
        baseActivity.startActivity(Henson.with(baseActivity).gotoCheckoutActivity().build());
    }

    /**
     * Sends the user to the Gigya login tagged with the shopping cart screen, with no extra login
     * arguments.
     */
    private void showLoginInvitationDialog() {
        baseActivity.navigateToGigya(new GigyaNavigationData.Login(null, null, Screen.ShoppingCart));
    }

    @Override
    public void setLoadingVisible(boolean isLoadingVisible) {
        shoppingListDetailContentView.setLoadingVisible(isLoadingVisible);
    }

    @Override
    public void setBlockingLoadingVisible(boolean isLoadingVisible) {
        shoppingListDetailContentView.setBlockingLoading(isLoadingVisible);
    }

    @Override
    public void showVoilaDialog() {
        // A plain store-selection dialog: its type is fixed to SELECT_STORE, title and message are
        // empty strings, and the extra argument is null.
        VoilaDialogNavigationData navigationData = new VoilaDialogNavigationData(
                VoilaDialogType.SELECT_STORE,
                "", "", null,
                Screen.ShoppingCart);
        baseActivity.navigateToVoilaDialog(navigationData);
    }

    @Override
    public void navigateToVoilaTransfer(@Nonnull VoilaAvailabilityTypeCore voilaAvailableTypeCore, @Nonnull String listName, @Nonnull List<ProductBasicData> products) {
        baseActivity.showVoilaTransferDialogFragment(voilaAvailableTypeCore, listName, products, TransferShoppingCartToVoilaSourceCore.SHOPPING_LIST, null);
    }

    @Override
    public void navigateThroughSSO(@Nonnull SSONavigationDataCore navigationData) {
        baseActivity.navigateToVoilaSSO(navigationData);
    }

    // Resolves true when the scanned product was added to the current list or cart.
    public SCRATCHPromise<Boolean> handleScanResult(ProductViewData viewData) {
        // The availability stream is reduced to its first value and mapped to a boolean, and any
        // error counts as not available. For example, an error resolves false, then on a shopping
        // list the product is still added with quantity 1 and the promise resolves true.
        return voilaDialogUseCase.voilaAvailabilityForTrigger(VoilaDialogTriggerCore.ADD_TO_CART)
                .convert(SCRATCHPromise.fromFirst())
                .onSuccessReturn(voilaDialogCore -> SCRATCHPromise.resolved(voilaDialogCore.getType() != VoilaAvailabilityTypeCore.NOT_AVAILABLE))
                .onErrorReturn(error -> SCRATCHPromise.resolved(false))
                .onSuccessReturn((isAvailable) -> {
                    // When Voila is available and the screen shows the shopping cart, the scan is
                    // not added here and the promise resolves false.
                    if (isAvailable && shoppingListViewData.isShoppingCart()) {
                        return SCRATCHPromise.resolved(false);
                    }
                    if (shoppingListViewData.isShoppingCart()) {
                        // A scan always adds a quantity of one, whichever target is chosen.
                        shoppingListController.addProductToShoppingCart(viewData, 1);
                    } else {
                        shoppingListController.addProductToShoppingList(viewData, shoppingListViewData, 1);
                    }

                    // The snackbar is shown right after the add call is issued, without waiting
                    // for it to finish.
                    displaySuccessfulAddSnackbar(shoppingListDetailContentView, localizedStringSource);
                    return SCRATCHPromise.resolved(true);
                });
    }

    @Override
    public void showVoilaDialog(@Nonnull VoilaAvailabilityTypeCore voilaAvailabilityTypeCore, @Nonnull String title) {
        // Unlike the no-argument overload, the dialog type comes from the availability type
        // through toDialogType, and the caller's title is used.
        VoilaDialogNavigationData navigationData = new VoilaDialogNavigationData(
                VoilaAvailabilityTypeExtensionsKt.toDialogType(voilaAvailabilityTypeCore),
                title,
                "", null,
                Screen.ShoppingCart);
        baseActivity.navigateToVoilaDialog(navigationData);
    }

    @Override
    public void showVoilaDialogWithProduct(VoilaAvailabilityTypeCore voilaAvailabilityTypeCore, String listName, Cart.Shipment.LineItemDetail lineItemDetail) {
        baseActivity.showVoilaDialogWithProduct(voilaAvailabilityTypeCore, listName, lineItemDetail);
    }
}

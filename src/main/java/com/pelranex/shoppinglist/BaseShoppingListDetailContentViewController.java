/*
 * Drives a shopping list or cart detail screen. It registers itself as the detail view's listener
 * and banner delegate, loads the list's details through ShoppingListController, and turns view
 * events (row removal, item taps, sort changes, share, scan, navigation) into controller calls,
 * analytics and snackbars. setShoppingListViewData must be called before onStart, because tracking
 * and fetching both return early while the list is null. fetchData keeps one live subscription
 * whose result is cached in shoppingListDetailViewData, and removal, sorting and sharing read that
 * cache. onStop detaches the view listener and hides the loading indicator.
 */
package com.pelranex.shoppinglist;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.coffeeshop.util.StringUtil;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.LoadingIndicatorHandler;
import com.pelranex.bridge.SSONavigationDataCore;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NoResults;
import com.pelranex.navigation.Navigator;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.shared.BaseViewController;
import com.pelranex.stores.BaseStoreLocatorActivity;
import com.pelranex.util.PelranexIntentUtils;
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelNavigationDelegate;

public abstract class BaseShoppingListDetailContentViewController extends BaseViewController  implements
    ShoppingListDetailListener, CFC2VoilaShoppingCartBannerViewModelNavigationDelegate {
    /**
     * Package-private so a same-package injector can assign it. This field and the next three stay
     * null until the constructor's inject call.
     */
    AnalyticsController analyticsController;

    ShoppingListController shoppingListController;

    LocalizedStringSource localizedStringSource;

    AnalyticsService analyticsService;

    protected BaseActivity baseActivity;

    private final LoadingIndicatorHandler loadingIndicatorHandler;

    /**
     * Subscription of the current fetchData stream. It is cancelled before a new fetch, so only
     * one stream updates the view at a time.
     */
    private SCRATCHObservable.Token latestToken;

    protected ViewControllerListener viewControllerListener;

    protected ShoppingListDetailContentView shoppingListDetailContentView;

    /**
     * The list to show. While it is null, onStart, trackViewCart and fetchData do nothing.
     */
    protected ShoppingListViewData shoppingListViewData;

    /**
     * Last successfully loaded detail. Each fetch resets it to null so the next success always
     * repopulates; removal, sorting and sharing read it.
     */
    ShoppingListDetailViewData shoppingListDetailViewData;


    /**
     * Host callback for item taps, which passes the tapped item together with the list's price
     * validity.
     */
    public interface ViewControllerListener {

        void onShoppingListItemClicked(ShoppingListItemViewData shoppingListItemViewData, PriceValidityViewData priceValidityViewData);
    }

    public BaseShoppingListDetailContentViewController(final ShoppingListDetailContentView shoppingListDetailContentView, BaseActivity baseActivity, LoadingIndicatorHandler loadingIndicatorHandler,
                                                       String message, boolean isPortrait, ViewControllerListener viewControllerListener) {
        this.shoppingListDetailContentView = shoppingListDetailContentView;
        this.shoppingListDetailContentView.setEmptyCartViewVoilaBannerViewModelNavigationDelegate(this);
        this.baseActivity = baseActivity;
        this.loadingIndicatorHandler = loadingIndicatorHandler;
        this.viewControllerListener = viewControllerListener;
        this.shoppingListDetailContentView.setShoppingListDetailListener(this);
        this.shoppingListDetailContentView.setMessage(message);
        this.shoppingListDetailContentView.setFloatingCheckoutButton(isPortrait);
        // Fills the controller, analytics and localized string fields, which onStart and the event
        // handlers rely on.
        AndroidScope.get().inject(this);
        // Connectivity is pushed to the view once layout happens, using the activity's
        // reachability at that moment.
        ViewHelper.onGlobalLayout(shoppingListDetailContentView, () -> setConnectivityState(baseActivity.isReachable()));
    }

    /**
     * Tracking and fetching each subscribe to getShoppingListDetail on their own, and both need
     * shoppingListViewData to be set.
     */
    public void onStart() {
        trackViewCart();
        fetchData();
    }

    /**
     * Uses first() so that only the first detail result can be tracked as a cart view, and drops
     * it if it is a failure. The screen view is tracked right away and does not wait for that
     * result.
     */
    private void trackViewCart() {
        if (shoppingListViewData == null) {
            return;
        }

        // track view cart
        shoppingListController.getShoppingListDetail(shoppingListViewData)
            .first()
            .observeOn(UiThreadDispatchQueue.newInstance())
            .filter(CallbackResultViewData::isSuccess)
            .subscribe(getSubscriptionManager(), data -> {
                // This local shadows the field, so tracking leaves the cached detail unchanged.
                ShoppingListDetailViewData shoppingListDetailViewData = data.getResult();
                analyticsService.trackViewCart(shoppingListDetailViewData);
            });

        //track screen
        analyticsService.trackScreenView(Screen.ShoppingCart);
    }

    public void onStop() {
        shoppingListDetailContentView.detachListener();
        // Hides any indicator left visible by a fetch that had not yet delivered an event.
        setLoadingVisible(false);
    }

    public void setShoppingListViewData(ShoppingListViewData shoppingListViewData) {

        this.shoppingListViewData = shoppingListViewData;
    }

    public void fetchData() {
        if (shoppingListViewData == null) {
            return;
        }
        // Cancelling the previous stream stops its late events from overwriting the list that was
        // just requested.
        if (latestToken != null) {
            latestToken.cancel();
            latestToken = null;
        }
        shoppingListDetailViewData = null;
        shoppingListDetailContentView.showLoadingIndicator(loadingIndicatorHandler);
        shoppingListDetailContentView.update(shoppingListViewData, baseActivity.isReachable(), true);

        // There is no first() here, so every later emission reaches onEvent and changes to the
        // list keep updating the view.
        shoppingListController.getShoppingListDetail(shoppingListViewData)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<ShoppingListDetailViewData>>(getSubscriptionManager()) {
                @Override
                protected void onEvent(CallbackResultViewData<ShoppingListDetailViewData> data) {
                    // The token is taken from inside the callback, so it exists only once this
                    // subscription has delivered an event.
                    latestToken = getSubscriptionToken();
                    if (data.isSuccess()) {
                        // Repopulates only when the result differs by equals. For example, a
                        // repeat emission of an equal detail leaves the list untouched.
                        if (shoppingListDetailViewData == null || !shoppingListDetailViewData.equals(data.getResult())) {
                            shoppingListDetailViewData = data.getResult();
                            shoppingListDetailContentView.populateList(shoppingListDetailViewData, shoppingListViewData, hasItems());
                        }
                    } else {
                        // On failure, shows the error's localized message and keeps the cached
                        // detail as it was.
                        Snackbar.make(shoppingListDetailContentView, data.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                    }
                    // Runs after both success and failure, so the indicator shown at fetch start
                    // is hidden after every event.
                    loadingIndicatorHandler.hideLoadingIndicator();
                }
            });
    }

    @Override
    public void onShoppingListItemViewRemoved(final ShoppingListItemViewData shoppingListItemViewData, final int position) {
        if (ShoppingListFeatureHelper.actionAllowed(this.baseActivity)) {
            // Deletes using the cached detail and handles only the first result. A successful
            // result needs no work here.
            shoppingListController.deleteShoppingListItem(shoppingListItemViewData, shoppingListDetailViewData)
                .first()
                .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<NoResults>>(getSubscriptionManager()) {
                    @Override
                    protected void onEvent(CallbackResultViewData<NoResults> result) {
                        // On failure, shows a snackbar and rebinds the row at position so the
                        // removed item is drawn again. The rebind is posted to the main looper
                        // because this subscription sets no UI-thread dispatch.
                        if (result.hasErrors()) {
                            Snackbar.make(shoppingListDetailContentView, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_DELETE_SHOPPING_LIST_ITEM),
                                Snackbar.LENGTH_LONG).show();
                            // Restore the removed row, posted to the main looper
                            new Handler(Looper.getMainLooper()).post(() -> shoppingListDetailContentView.getAdapter().notifyItemChanged(position));
                        }
                    }
                });
        } else {
            // When the action is not allowed, the row is rebound at once so the removed item
            // reappears.
            shoppingListDetailContentView.getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onShoppingListItemViewDataClicked(ShoppingListItemViewData shoppingListItemViewData, ImageView imageView) {
        // Price validity comes from the list summary, not from the cached detail.
        viewControllerListener
            .onShoppingListItemClicked(shoppingListItemViewData, shoppingListController.getPriceValidityViewData(shoppingListViewData));
    }

    @Override
    public void onSortFieldChanged(ShoppingListDetailViewData.SortField sortField) {
        // Saves the preference first, then gives the adapter the same cached detail flagged as a
        // sort change.
        shoppingListController.setUserPreferredSortField(sortField, shoppingListDetailViewData);
        shoppingListDetailContentView.getAdapter().setData(shoppingListDetailViewData, true);
    }

    @Override
    public void onDisplaySnackbar(String message) {
        Snackbar.make(shoppingListDetailContentView, message, Snackbar.LENGTH_LONG).show();
    }

    public void share() {
        // There are three outcomes. If no detail is loaded yet, the share-error snackbar appears.
        // If the detail's shareable text is null or empty, the empty-list snackbar appears.
        // Otherwise a share intent is built from the list name and the shareable text.
        if (shoppingListDetailViewData != null) {
            String shareableVersion = shoppingListDetailViewData.getShareableVersion();
            if (StringUtil.isNullOrEmpty(shareableVersion)) {

                Snackbar.make(shoppingListDetailContentView, localizedStringSource.get(LocalizedString.SHOPPING_LIST_SHARE_EMPTY),
                    Snackbar.LENGTH_LONG)
                    .show();
            } else {
                // Carts and plain lists are reported as different share content types.
                ShareContentType shareContentType = shoppingListViewData.isShoppingCart() ? ShareContentType.SHOPPING_CART : ShareContentType.SHOPPING_LIST;

                PelranexIntentUtils.Companion.createShareContentIntent(baseActivity, shoppingListViewData.getName(), shareableVersion, shareContentType, localizedStringSource);
            }
        } else {
            Snackbar.make(shoppingListDetailContentView, localizedStringSource.get(LocalizedString.SHOPPING_LIST_SHARE_ERROR),
                Snackbar.LENGTH_LONG)
                .show();
        }
    }

    @Override
    public void navigateToVoilaSSO(SSONavigationDataCore data) {
        // Records the analytics event before handing navigation to the activity.
        analyticsService.trackGoToVoila(Screen.ShoppingCart.name());
        baseActivity.navigateToVoilaSSO(data);
    }

    public void scan() {
        // Opens the scanner only when the feature helper allows the action; otherwise nothing
        // happens.
        if (ShoppingListFeatureHelper.actionAllowed(this.baseActivity)) {
            Navigator.navigateToScanner(this.baseActivity);
        }
    }

    public void setConnectivityState(boolean connectivityState) {
        shoppingListDetailContentView.update(connectivityState);
    }

    /**
     * False while nothing is loaded or the item list is empty. For example, a null cache gives
     * false without reading any items.
     */
    private boolean hasItems() {
        return shoppingListDetailViewData != null && !shoppingListDetailViewData.getShoppingListItems().isEmpty();
    }

    /**
     * Starts the store locator from the cart module in selection mode.
     */
    @Override
    public void navigateToStoreSelection() {
        // Navigate to Store Search
        baseActivity.startActivity(Henson.with(baseActivity.getBaseContext()).gotoStoreLocatorActivity().fromModule(BaseStoreLocatorActivity.Module.CART)
            .storeSelectionMode(true)
            .build());
    }
}

/*
 * Drives an OrderDetailsView from either an order reference or ready-made view data. fetchData
 * either requests the order detail by number and fills both the list and the header, or shows the
 * supplied view data with the header hidden. The stored orderDetailViewData is shared by share and
 * by item clicks, so both behave differently before and after data arrives. The class also acts as
 * the adapter's item listener and navigation delegate: clicks go to the optional Listener, and SSO
 * navigation goes to the activity.
 */
package com.pelranex.order;

import android.util.Log;
import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.coffeeshop.util.IntentUtil;
import com.dralanor.coffeeshop.util.StringUtil;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.bridge.SSONavigationDataCore;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.AnalyticsService;
import com.pelranex.shared.BaseViewController;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate;

public class OrderDetailsViewController extends BaseViewController implements AbstractShoppingListItemAdapter.Listener, CFC2VoilaNavigationDelegate {
    private static final String TAG = OrderDetailsViewController.class.getName();

    /**
     * These package-private fields are filled by the generated injector during the constructor,
     * not passed in.
     */
    AnalyticsController analyticsController;

    AnalyticsService analyticsService;

    OrderController orderController;

    ProductController productController;

    ViewModelComponentFactory viewModelComponentFactory;

    LocalizedStringSource localizedStringSource;

    private final OrderDetailsView orderDetailsView;
    private final BaseActivity baseActivity;
    private final Listener listener;

    /**
     * Holds the last view data given to fetchData or loaded from the order controller; it stays
     * null until then.
     */
    private OrderDetailViewData orderDetailViewData;

    public OrderDetailsViewController(OrderDetailsView orderDetailsView,
                                      BaseActivity baseActivity,
                                      Listener listener) {

        this.orderDetailsView = orderDetailsView;
        this.baseActivity = baseActivity;
        this.listener = listener;

        // Injection runs after the final fields are set, and the injected fields are null until
        // this returns.
        AndroidScope.get().inject(this);
    }

    /**
     * There are three outcomes: no data shows an error snackbar, an empty shareable text shows an
     * "empty" snackbar, and otherwise a sharing intent is sent.
     */
    public void share() {
        if (orderDetailViewData != null) {
            String shareableVersion = orderDetailViewData.getShareableVersion();
            if (StringUtil.isNullOrEmpty(shareableVersion)) {
                Snackbar.make(orderDetailsView, localizedStringSource.get(LocalizedString.SHOPPING_LIST_SHARE_EMPTY), Snackbar.LENGTH_LONG)
                        .show();
            } else {
                IntentUtil.INSTANCE.sendSharingIntent(baseActivity, null, null, shareableVersion);
            }
        } else {
            Snackbar.make(orderDetailsView, localizedStringSource.get(LocalizedString.SHOPPING_LIST_SHARE_ERROR), Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    public void fetchData(OrderDetailViewData orderDetailViewData, OrderInfo orderInfo) {
        // The value is stored even when null or when orderInfo is given; in the remote case a
        // successful load later overwrites it in populateList.
        this.orderDetailViewData = orderDetailViewData;

        // An OrderInfo takes precedence over supplied view data, so passing both still triggers a
        // remote fetch.
        if (orderInfo != null) {
            fetchOrder(orderInfo);
        } else if (orderDetailViewData != null) {
            populateList(orderDetailViewData);

            // Without an OrderInfo there is no revised price or time slot for the header, so it is
            // hidden.
            orderDetailsView.clearHeader();
        } else {
            Log.e(TAG, "Invalid state, no orderDetailViewData nor order info. This shouldn't happen.");
            Snackbar.make(orderDetailsView, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_ORDER_DETAIL), Snackbar.LENGTH_LONG).show();
        }
    }

    private void fetchOrder(OrderInfo orderInfo) {
        // The indicator is hidden at the start of the callback, whichever of the three outcomes
        // follows.
        orderDetailsView.showDelayedLoadingIndicator();

        // Results are delivered on the UI thread so the callback can touch views, and the
        // subscription is tied to this controller's subscription manager.
        orderController.getOrderDetail(orderInfo.getOrderNumber())
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<OrderDetailViewData>>(getSubscriptionManager()) {
                    @Override
                    protected void onEvent(CallbackResultViewData<OrderDetailViewData> value) {
                        orderDetailsView.hideLoadingIndicator();

                        // Success also requires a non-null result; otherwise the error's own
                        // message is shown if there is one, or else a generic localized error.
                        if (value.isSuccess() && value.getResult() != null) {
                            populateList(value.getResult());

                            orderDetailsView.populateHeader(value.getResult(), orderInfo, localizedStringSource);
                        } else if (value.getError() != null) {
                            Snackbar.make(orderDetailsView, value.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG)
                                    .show();
                        } else {
                            Snackbar.make(orderDetailsView, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_ORDER_DETAIL), Snackbar.LENGTH_LONG)
                                    .show();
                        }
                    }
                });
    }

    private void populateList(OrderDetailViewData orderDetailViewData) {

        // The data goes to the adapter and is also kept in orderDetailViewData.
        this.orderDetailViewData = orderDetailViewData;
        // A new adapter is built on every call, with this controller as both the item listener and
        // the navigation delegate; OrderDetailsView.setAdapter then discards it if the data equals
        // what is already shown.
        OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(orderDetailsView.binding.orderDetailsRecyclerView, orderDetailViewData, this, baseActivity, viewModelComponentFactory, this);

        orderDetailsView.setAdapter(orderDetailsAdapter);

        // The listener is optional, and it is notified of every load, including data passed
        // directly to fetchData.
        if (listener != null) {
            listener.onOrderDetailsLoaded(orderDetailViewData);
        }
    }

    @Override
    public void onShoppingListItemViewDataClicked(ShoppingListItemViewData shoppingListItemViewData, ImageView imageView) {
        if (listener != null) {
            // Price validity comes from the stored orderDetailViewData, which may be null until the
            // order has loaded.
            listener.onProductClicked(
                    shoppingListItemViewData,
                    imageView,
                    orderController.getPriceValidityViewData(orderDetailViewData));
        }
    }

    @Override
    public void onShoppingListItemViewRemoved(ShoppingListItemViewData shoppingListItemViewData, int i) {
        //Do nothing
    }

    @Override
    public void navigateToVoilaSSO(SSONavigationDataCore ssoNavigationDataCore) {
        // SSO navigation is forwarded unchanged to the hosting activity.
        baseActivity.navigateToVoilaSSO(ssoNavigationDataCore);
    }

    /**
     * The owning screen implements this to handle product taps and to react once order data is
     * shown.
     */
    public interface Listener {
        void onProductClicked(ShoppingListItemViewData shoppingListItemViewData, ImageView productImageView, PriceValidityViewData priceValidityViewData);

        void onOrderDetailsLoaded(OrderDetailViewData orderDetailViewData);
    }
}

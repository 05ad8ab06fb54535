/*
 * Presents the available fulfillment methods at checkout and keeps the view's selection in step
 * with the cart. Attaching a listener shows placeholders, then fetches the method list each time
 * the favourite store's number changes, and publishes a successful fetch into the
 * fulfillmentMethods subject. That subject is combined with the cart's current method, and each
 * combined update rebuilds the view data and reselects the cart's method by matching type. When a
 * position is picked, the parent is told of the change at once and again when the checkout service
 * accepts or rejects it. Retry simply repeats the fetch.
 */
package com.pelranex.presenter.fulfillment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.fulfillment.viewdata.FulfillmentMethodViewData;
import com.pelranex.presenter.fulfillment.viewdata.impl.FulfillmentMethodViewDataImpl;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * safeObserve, strongListener and parent are not defined here and come from the base classes.
 */
public class CheckoutFulfillmentMethodsPresenterImpl extends ChildPresenterImpl<CheckoutFulfillmentMethodsPresenter.Listener, CheckoutFulfillmentMethodsPresenter.Parent> implements
        CheckoutFulfillmentMethodsPresenter {

    /* Static data */
    private static final String TAG = "com.pelranex.presenter.fulfillment.impl.CheckoutFulfillmentMethodsPresenterImpl";

    /* Injected services */
    private final CheckoutService checkoutService;
    /**
     * Its cart stream gives the method currently set on the cart, which decides what the view
     * shows as selected.
     */
    private final ShoppingCartService shoppingCartService;
    /**
     * Source of the favourite store; attachListener refetches methods whenever the store number
     * changes.
     */
    private final ApplicationContext applicationContextService;
    /**
     * Supplies the list of available methods, read through first() on each fetch.
     */
    private final FulfillmentService fulfillmentService;
    /**
     * Resolves the user-facing messages for a failed fetch and a failed update.
     */
    private final LocalizedStringSource localizedStringSource;

    /* Data */
    private final SCRATCHBehaviorSubject<List<FulfillmentMethod>> fulfillmentMethods = SCRATCHObservables.behaviorSubject();

    public CheckoutFulfillmentMethodsPresenterImpl(final CheckoutService checkoutService,
                                                   final ShoppingCartService shoppingCartService,
                                                   final ApplicationContext applicationContextService,
                                                   final FulfillmentService fulfillmentService,
                                                   final LocalizedStringSource localizedStringSource,
                                                   final SCRATCHDispatchQueue uiQueue) {
        // The UI queue goes to the base class, and every other dependency is kept in a field.
        super(uiQueue);
        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
        this.applicationContextService = applicationContextService;
        this.fulfillmentService = fulfillmentService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(final Listener listener) {
        // The base attach runs first, so the listener is in place before any observation below is
        // set up.
        super.attachListener(listener);

        // Displaying placeholders while fetching data
        listener.showPlaceholders();

        // Fetching fulfillment methods when the store changes
        safeObserve(applicationContextService.getFavouriteStore()
                .map(new SCRATCHFunction<StoreDetailOverture, String>() {
                    @Override
                    public String apply(final StoreDetailOverture storeDetailOverture) {
                        // Only the store number is compared, so other store changes with the same
                        // number do not cause a refetch.
                        return storeDetailOverture.number();
                    }
                })
                .distinctUntilChanged(), new SafeListenerCallbackWithWeakParent<String, CheckoutFulfillmentMethodsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull final Listener listener, @Nonnull final String storeNumber,
                    @Nonnull final CheckoutFulfillmentMethodsPresenterImpl parentObject) {
                // The number itself is unused. Each new distinct number triggers a fresh fetch,
                // which replaces the subject's list on success.
                parentObject.fetchFulfillmentMethods();
            }
        }, this);

        // Observing the shopping cart and available fulfillment methods to extract the currently selected delivery/pick up
        final SCRATCHObservableCombineLatest.Builder fulfillmentMethodsFromShoppingCart = new SCRATCHObservableCombineLatest.Builder();
        // First source is the cart's fulfillment method, with repeated values dropped. The
        // returned holder remembers this source's slot in the combined array.
        final SCRATCHObservableCombineLatest.TypedValue<FulfillmentMethod> fulfillmentHolder = fulfillmentMethodsFromShoppingCart.addObservable(
                shoppingCartService.shoppingCart().map(new SCRATCHFunction<Cart, FulfillmentMethod>() {
                    @Override
                    public FulfillmentMethod apply(final Cart cart) {
                        return cart.getFulfillmentMethod();
                    }
                }).distinctUntilChanged());
        // Second source is the fetched list from the subject, so either a cart change or a new
        // fetch leads to a redisplay.
        final SCRATCHObservableCombineLatest.TypedValue<List<FulfillmentMethod>> fulifillmentMethodsHolder = fulfillmentMethodsFromShoppingCart.addObservable(
                fulfillmentMethods.distinctUntilChanged());
        safeObserve(fulfillmentMethodsFromShoppingCart.build(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutFulfillmentMethodsPresenterImpl>() {

            @Override
            protected void onEvent(@Nonnull final Listener listener, @Nonnull final Object[] values,
                    @Nonnull final CheckoutFulfillmentMethodsPresenterImpl parentObject) {
                // Each holder picks its own value out of the combined array, so both holders must
                // come from the builder that produced the observed stream.
                final FulfillmentMethod currentlySelectedMethod = fulfillmentHolder.getFromArray(values);
                parentObject.handleCallback(currentlySelectedMethod, fulifillmentMethodsHolder.getFromArray(values));
            }
        }, this);
    }

    private void handleCallback(final FulfillmentMethod currentlySelectedFulfillmentMethod,
                                   final List<FulfillmentMethod> fulfillmentMethodList) {
        // Creating the view data
        final List<FulfillmentMethodViewData> fulfillmentMethods = new ArrayList<FulfillmentMethodViewData>(fulfillmentMethodList.size());
        // View data is built one per method in list order, so a displayed position is also an
        // index into the method list, which selectFulfillmentMethod relies on.
        for (final FulfillmentMethod fulfillmentMethod : fulfillmentMethodList) {
            fulfillmentMethods.add(new FulfillmentMethodViewDataImpl(fulfillmentMethod));
        }

        // Displaying the view data
        SCRATCHLogger.d(TAG, "Calling back listener with " + fulfillmentMethods.size() + " fulfillment methods");
        // If strongListener returns null, nothing is displayed, but the selection step below still
        // runs and checks for a listener itself.
        final Listener listener = strongListener();
        if (listener != null) {
            listener.displayFulfillmentMethods(fulfillmentMethods);
        }

        // Showing the currently selected fulfillment method based on the cart data
        selectFulfillmentMethodBasedOnCart(currentlySelectedFulfillmentMethod);
    }

    /**
     * Fetches the fulfillment methods
     */
    private void fetchFulfillmentMethods() {
        // first() handles only the first result the service emits for this call. On success the
        // list goes into the subject and the combined observer redisplays. On failure the subject
        // keeps whatever list it held before.
        safeObserve(fulfillmentService.getFulfillmentMethods().first(), new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<List<FulfillmentMethod>>, CheckoutFulfillmentMethodsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull final Listener listener, @Nonnull final SCRATCHOperationResult<List<FulfillmentMethod>> methods,
                    @Nonnull final CheckoutFulfillmentMethodsPresenterImpl parentObject) {
                if (methods.isSuccess()) {
                    SCRATCHLogger.d(TAG, "Fulfillment methods fetched successfully. Creating view data list");
                    parentObject.fulfillmentMethods.notifyEvent(methods.getSuccessValue());
                } else {
                    SCRATCHLogger.e(TAG, "Failed fetching fulfillment methods. Sending error to parents");
                    // The error is shown through the listener, and the parent is not told.
                    listener.displayError(localizedStringSource.get(LocalizedString.CHECKOUT_CANNOT_RETRIEVE_FULFILLMENT_METHODS));
                }
            }
        }, this);
    }

    /**
     * Forwards the selected fulfillment method to the parent and updates it on the checkout
     * @param position position of the selected item
     */
    @Override
    public void selectFulfillmentMethod(final int position) {
        // Extracting selected fulfillment method
        final FulfillmentMethod newFulfillmentMethod = fulfillmentMethods.getLastResult().get(position);

        // Sending event to parents
        final CheckoutFulfillmentMethodsPresenter.Parent parent = parent();
        // Position must index the subject's last published list. Without a parent nothing further
        // happens, so no update reaches the checkout service.
        if (parent != null) {
            // The parent hears of the choice before the checkout service is asked to apply it, and
            // it hears the outcome through one of the two callbacks below.
            parent.onFulfillmentMethodChanged(newFulfillmentMethod);

            // Updating to the new fulfillment method
            safeObserve(checkoutService.updateFulfillmentMethod(newFulfillmentMethod).first(),
                    new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutFulfillmentMethodsPresenterImpl>() {

                        @Override
                        protected void onEvent(@Nonnull final Listener listener, @Nonnull final SCRATCHOperationResult<Void> result,
                                @Nonnull final CheckoutFulfillmentMethodsPresenterImpl parentObject) {
                            // The outcome goes to the parent captured above rather than to a fresh
                            // parent() lookup.
                            if (result.isSuccess()) {
                                parent.onFulfillmentMethodSuccessfullyChanged(newFulfillmentMethod);
                            } else {
                                SCRATCHLogger.e(TAG, "Failed to update the fulfillment method. Reverting changes...");
                                // Nothing here changes the view's selection; it is reselected only
                                // when the combined observer fires again.
                                final String errorMessage = localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_UPDATE_FULFILLMENT_METHOD);
                                parent.onErrorUpdatingFulfillmentMethods(errorMessage);
                            }
                        }
                    }, this);
        }
    }

    @Override
    public void retry() {
        // Repeats the fetch without showing placeholders, and a successful retry publishes a new
        // list for the combined observer to redraw.
        fetchFulfillmentMethods();
    }

    /**
     * Based on the cart data, will look up the currently selected  delivery/pick up
     * @param currentlySelectedFulfillmentMethod the currently selected fulfillment method
     */
    private void selectFulfillmentMethodBasedOnCart(final FulfillmentMethod currentlySelectedFulfillmentMethod) {
        SCRATCHLogger.d(TAG, "Looking up currently selected fulfillment methods");

        // Ensuring data is set
        final List<FulfillmentMethod> fulfillmentMethodList = fulfillmentMethods.getLastResult();
        // Reads the subject's last list rather than the list handed to handleCallback. A null or
        // empty list, as before the first successful fetch, ends here without selecting anything.
        if (!SCRATCHCollectionUtils.isNotEmpty(fulfillmentMethodList)) {
            SCRATCHLogger.w(TAG, "Couldn't identify the currently selected fulfillment methods. Either cart.shipments() or this.fulfillmentMethods is null or empty");
            return;
        }

        // Ensuring a fulfillment method is set
        if (currentlySelectedFulfillmentMethod == null) {
            // A cart with no method also leaves the view without a selection call.
            SCRATCHLogger.w(TAG, "Couldn't identify the currently selected fulfillment methods. cart.shipments[0].fulfillmentMethod is null");
            return;
        }

        // Looking for the currently selected fulfillment method index based on the provided data
        int selectedFulfillmentMethodIndex = -1;
        // Matches on type() only and stops at the first match. For example, if the cart's type
        // equals the type at index 1 but not at index 0, the index becomes 1 and the listener is
        // told to select position 1.
        for (int i = 0; i < fulfillmentMethodList.size(); i++) {
            if (fulfillmentMethodList.get(i).type().equals(currentlySelectedFulfillmentMethod.type())) {
                selectedFulfillmentMethodIndex = i;
                SCRATCHLogger.d(TAG, "Found selected fulfillment method " + currentlySelectedFulfillmentMethod.type() + "at index " + selectedFulfillmentMethodIndex);
                break;
            }
        }

        // Calling views back
        if (selectedFulfillmentMethodIndex != -1) {
            // If no type matched, the index stays -1 and no selection call is made.
            SCRATCHLogger.d(TAG, "Calling back listener with selected fulfillment method");
            final Listener listener = strongListener();
            if (listener != null) {
                listener.selectFulfillmentMethod(selectedFulfillmentMethodIndex);
            }
        }
    }
}

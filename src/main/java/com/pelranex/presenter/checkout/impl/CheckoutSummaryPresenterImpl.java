/*
 * Runs the checkout summary screen: it owns the address, fulfillment-method, comment,
 * pickup-detail, time-slot, weekly-gift, favourite-store, product-availability and footer child
 * presenters, registers as their parent, and turns cart, store, area and loading streams into
 * section visibility, footer state, dialogs and navigation. Attaching a listener starts the
 * long-lived subscriptions. Setting a non-null navigation delegate starts the minimum-amount
 * watch, and clearing it cancels that watch. The footer action reads the cart once, validates
 * delivery or pickup fields, may update the cart with pickup details and comment, then starts
 * payment and navigates after the loading animation. Listener and delegate calls are skipped when
 * either is absent.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.VoilaAvailabilityCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.checkout.CheckoutCommentPresenter;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.presenter.checkout.CheckoutSummaryPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.StringUtils;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegateProxy;
import com.pelranex.viewmodel.transfer.TransferButtonsSource;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import java.net.HttpURLConnection;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One instance is parent to every child presenter and also the callback target for the
 * change-store and minimum-amount dialogs, so all child errors and dialog dismissals come back to
 * this class.
 */
@SuppressWarnings("ConstantConditions")
@FieldsAndParametersAreNonnullByDefault
public class CheckoutSummaryPresenterImpl extends PresenterImpl<CheckoutSummaryPresenter.Listener> implements CheckoutSummaryPresenter,
        CheckoutAddressChildPresenter.Parent,
        ShoppingCartFooterPresenter.Parent,
        CheckoutFulfillmentMethodsPresenter.Parent,
        CheckoutCommentPresenter.Parent,
        CheckoutPickupDetailPresenter.Parent,
        CheckoutTimeSlotsPresenter.Parent,
        CheckoutWeeklyGiftPresenter.Parent,
        CheckoutFavouriteStoreChildPresenter.Parent,
        CheckoutSummaryPresenter.ChangeStoreConfirmationDialogListener,
        CheckoutSummaryPresenter.MinimumAmountNotReachedDialogListener,
        CheckoutProductAvailabilityPresenter.Parent {

    private static final String TAG = CheckoutSummaryPresenterImpl.class.getName();

    private final CheckoutService checkoutService;
    private final ShoppingCartService shoppingCartService;
    private final CheckoutAddressChildPresenter shippingAddressChildPresenter;
    private final AddressBookService addressBookService;
    private final CheckoutFulfillmentMethodsPresenter fulfillmentMethodsPresenter;
    private final CheckoutCommentPresenter commentPresenter;
    private final CheckoutPickupDetailPresenter checkoutPickupDetailPresenter;
    private final CheckoutTimeSlotsPresenter timeSlotsPresenter;
    private final ShoppingCartFooterPresenter footerPresenter;
    private final CheckoutWeeklyGiftPresenter weeklyGiftPresenter;
    private final CheckoutFavouriteStoreChildPresenter favouriteStoreChildPresenter;
    private final CheckoutProductAvailabilityPresenter productAvailabilityPresenter;
    private final CurrencyFormatter currencyFormatter;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Holds the "changeStorePopupSeen" flag read and written by displayStoreDialogIfNeeded, which
     * shows the change-store warning only while the flag is unset.
     */
    private final SCRATCHKeyValueStorage keyValueStorage;
    /**
     * Given to the superclass and used in observeOn calls, so cart reads and minimum-amount events
     * reach their handlers on this queue.
     */
    private final SCRATCHDispatchQueue mainQueue;
    private final StoreService storeService;

    private final VoilaAreaUseCaseBridge voilaAreaUseCase;
    private final ApplicationContext applicationContext;
    private final AnalyticsService analyticsService;
    private final ViewModelComponentFactory viewModelFactory;
    /**
     * Handed to every TransferButtonsViewModel built in setFooterAction in place of the delegate
     * itself; setNavigationDelegate points it at the delegate only when the delegate is non-null.
     */
    private final TransferButtonsNavigationDelegateProxy transferButtonsNavigationDelegateProxy = new TransferButtonsNavigationDelegateProxy();

    /**
     * Every use checks for null first, so navigation and dialog requests made while no delegate is
     * set are dropped without error.
     */
    @Nullable
    private Navigation navigationDelegate;

    /**
     * Created with no initial value and fed only by onFulfillmentMethodSuccessfullyChanged;
     * subscribeToVoila combines it with the two area streams to pick the footer action.
     */
    private final SCRATCHBehaviorSubject<FulfillmentMethod> fulfillmentMethodPublisher = SCRATCHObservables.behaviorSubject();

    /**
     * Holds the subscriptions that must live only while a navigation delegate is set; it is not
     * final because clearing the delegate replaces it with a new manager.
     */
    private SCRATCHSubscriptionManager navigationDelegateBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    /**
     * Only stores dependencies and registers this presenter with the nine children; no
     * subscription starts until attachListener or setNavigationDelegate is called.
     */
    public CheckoutSummaryPresenterImpl(CheckoutService checkoutService, ShoppingCartService shoppingCartService,
                                        AddressBookService addressBookService, CheckoutAddressChildPresenter shippingAddressChildPresenter,
                                        CheckoutFulfillmentMethodsPresenter fulfillmentMethodsPresenter, @Nonnull CheckoutCommentPresenter commentPresenter,
                                        CheckoutTimeSlotsPresenter timeSlotsPresenter, ShoppingCartFooterPresenter footerPresenter,
                                        CheckoutPickupDetailPresenter checkoutPickupDetailPresenter, CheckoutWeeklyGiftPresenter weeklyGiftPresenter,
                                        CheckoutFavouriteStoreChildPresenter favouriteStoreChildPresenter, CheckoutProductAvailabilityPresenter productAvailabilityPresenter,
                                        CurrencyFormatter currencyFormatter, LocalizedStringSource localizedStringSource, SCRATCHKeyValueStorage keyValueStorage,
                                        SCRATCHDispatchQueue mainQueue, StoreService storeService, ApplicationContext applicationContext,
                                        AnalyticsService analyticsService, VoilaAreaUseCaseBridge voilaAreaUseCase,
                                        ViewModelComponentFactory viewModelFactory) {
        super(mainQueue);
        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
        this.shippingAddressChildPresenter = shippingAddressChildPresenter;
        this.addressBookService = addressBookService;
        this.fulfillmentMethodsPresenter = fulfillmentMethodsPresenter;
        this.commentPresenter = commentPresenter;
        this.checkoutPickupDetailPresenter = checkoutPickupDetailPresenter;
        this.timeSlotsPresenter = timeSlotsPresenter;
        this.footerPresenter = footerPresenter;
        this.weeklyGiftPresenter = weeklyGiftPresenter;
        this.favouriteStoreChildPresenter = favouriteStoreChildPresenter;
        this.productAvailabilityPresenter = productAvailabilityPresenter;
        this.currencyFormatter = currencyFormatter;
        this.localizedStringSource = localizedStringSource;
        this.keyValueStorage = keyValueStorage;
        this.mainQueue = mainQueue;
        this.storeService = storeService;
        this.applicationContext = applicationContext;
        this.analyticsService = analyticsService;
        this.voilaAreaUseCase = voilaAreaUseCase;
        this.viewModelFactory = viewModelFactory;

        // Registration happens before any listener exists, so children can report to this parent
        // as soon as they are used.
        fulfillmentMethodsPresenter.registerParent(this);
        shippingAddressChildPresenter.registerParent(this);
        footerPresenter.registerParent(this);
        commentPresenter.registerParent(this);
        checkoutPickupDetailPresenter.registerParent(this);
        timeSlotsPresenter.registerParent(this);
        weeklyGiftPresenter.registerParent(this);
        favouriteStoreChildPresenter.registerParent(this);
        productAvailabilityPresenter.registerParent(this);
    }

    @Override
    public void attachListener(CheckoutSummaryPresenter.Listener listener) {
        // The superclass attaches first, so the listener passed to the safeObserve callbacks is in
        // place before the four subscriptions below deliver values.
        super.attachListener(listener);
        // Each of these four subscriptions is tied to subscriptionManager through safeObserve and
        // feeds the listener on every emission.
        this.subscribeToShoppingCartAndStore();
        this.subscribeToVoila();
        this.subscribeToShipmentLoading();
        this.subscribeToPickupInfoLoading();
    }

    @Nonnull
    @Override
    public CheckoutFulfillmentMethodsPresenter getFulfillmentMethodsPresenter() {
        return this.fulfillmentMethodsPresenter;
    }

    @Nonnull
    @Override
    public CheckoutAddressChildPresenter getShippingAddressPresenter() {
        return shippingAddressChildPresenter;
    }

    @Nonnull
    @Override
    public ShoppingCartFooterPresenter getShoppingCartFooterPresenter() {
        return this.footerPresenter;
    }

    @Nonnull
    @Override
    public CheckoutTimeSlotsPresenter getTimeSlotsPresenter() {
        return timeSlotsPresenter;
    }

    @Nonnull
    @Override
    public CheckoutWeeklyGiftPresenter getWeeklyGiftsPresenter() {
        return this.weeklyGiftPresenter;
    }

    @Nonnull
    @Override
    public CheckoutCommentPresenter getCheckoutCommentPresenter() {
        return this.commentPresenter;
    }

    @Nonnull
    @Override
    public CheckoutPickupDetailPresenter getCheckoutPickupDetailPresenter() {
        return checkoutPickupDetailPresenter;
    }

    @Nonnull
    @Override
    public CheckoutFavouriteStoreChildPresenter getCheckoutFavouriteStoreChildPresenter() {
        return favouriteStoreChildPresenter;
    }

    @Nonnull
    @Override
    public CheckoutProductAvailabilityPresenter getCheckoutProductAvailabilityPresenter() {
        return productAvailabilityPresenter;
    }

    @Override
    public void abandonCheckout() {
        // Tracking comes before dispose, so the abandon event is recorded while the checkout
        // service is still live.
        analyticsService.trackAbandonCheckout();
        checkoutService.dispose();
    }

    @Override
    public void setNavigationDelegate(@Nullable CheckoutSummaryPresenter.Navigation navigationDelegate) {
        // A null argument clears the delegate; the proxy keeps the delegate it was last given.
        this.navigationDelegate = navigationDelegate;

        if (navigationDelegate != null) {
            // Each non-null call adds one more minimum-amount subscription to the current manager;
            // only a null call cancels them.
            subscribeMinimumAmountReachedObservable();

            transferButtonsNavigationDelegateProxy.setNavigationDelegate(navigationDelegate);

        } else {
            // The cancelled manager is replaced so a later non-null delegate has a live manager to
            // subscribe into.
            SCRATCHCancelableUtil.safeCancel(navigationDelegateBoundSubscriptionManager);
            navigationDelegateBoundSubscriptionManager = new SCRATCHSubscriptionManager();
        }
    }

    //region Footer parent - start

    @Override
    public void onChildPresenterAttachedListener(ChildPresenter presenter) {
        // Only logs; the footer title and buttons are set by setFooterAction, which returns early
        // while the footer has no listener, so emissions that arrive before this point are not
        // replayed.
        SCRATCHLogger.d(TAG, "Footer presenter listener is attached. Now updating the button title and image");
    }

    @Override
    public void performFooterAction() {
        // The analytics event is sent on every tap, before any validation, so it also counts taps
        // that fail validation.
        analyticsService.trackCheckoutGoToPayment();

        SCRATCHLogger.i(TAG, "Footer action triggered from Checkout Summary");
        // The first shipment decides the path: a delivery method leads to the delivery checks and
        // any other method to the pickup checks. A cart with no shipments gets the no-store alert
        // instead.
        SCRATCHConsumer<Cart> cartConsumer = new SCRATCHConsumer<Cart>() {
            @Override
            public void accept(Cart cart) {
                if (!cart.shipments().isEmpty()) {
                    if (FulfillmentMethodUtils.isDelivery(cart.shipments().get(0).fulfillmentMethod())) {
                        validateDeliveryForm();
                    } else {
                        validatePickupForm();
                    }
                } else {
                    notifyNoStoreSelected();
                }
            }
        };

        // Reads the cart once; the consumer runs only if that first value arrives on the main
        // queue.
        getShoppingCartPromise().onSuccess(cartConsumer);
    }

    private SCRATCHPromise<Cart> getShoppingCartPromise() {
        // Takes only the first cart value and observes it on mainQueue; the promise is bound to
        // subscriptionManager so the pending read ends with the presenter's subscriptions.
        return SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart()
                .observeOn(mainQueue)
                .first(), subscriptionManager);
    }
    
    private void validateDeliveryForm() {

        // The address list, cart and store result are combined so the delivery checks see one
        // consistent snapshot of all three.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<List<Address>> addressesTypedValue = builder.addObservable(addressBookService.getAddresses());
        SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = builder.addObservable(shoppingCartService.shoppingCart());
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<StoreDetailOverture>> storeTypedValue = builder.addObservable(checkoutService.getStore());
        SCRATCHObservableCombineLatest latest = builder.build();

        // Only the first combined value is validated, so each footer tap runs the delivery checks
        // exactly once.
        SCRATCHObservable<Object[]> first = latest.first();

        safeObserve(first,
                new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<Object[], CheckoutSummaryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener,
                                           @Nonnull Object[] value,
                                           @Nonnull CheckoutSummaryPresenterImpl owner) {
                        // Each TypedValue reads its own slot of the combined array, so the
                        // argument order here does not depend on the order the observables were
                        // added.
                        executeDeliveryFormValidation(cartTypedValue.getFromArray(value), addressesTypedValue.getFromArray(value), storeTypedValue.getFromArray(value));
                    }
                }, this);

    }

    /**
     * Checks run in a fixed order and the first failure shows its alert and stops. For example, a
     * cart whose shipping address has a valid phone but no store reports only the missing store.
     * Unlike the pickup path, a passing delivery form goes straight to payment with no cart
     * update.
     */
    private void executeDeliveryFormValidation(Cart cart, List<Address> addresses, SCRATCHOperationResult<StoreDetailOverture> store) {
        // A cart without any shipping address fails before the address book is consulted.
        if (cart.getShippingAddress() == null) {
            notifyNoAddressSelected();

        } else if (AddressUtil.getAddressWithName(cart.getShippingAddress().name(), addresses) == null) {
            // Reached when the cart's address name no longer matches any address in the book, for
            // instance after the address was deleted, so the same alert as for no address is
            // shown.
            notifyNoAddressSelected();

        } else if (!StringUtils.isValidOrckestraPhoneNumber(cart.getShippingAddress().phoneNumber())) {
            // The address exists but its phone number does not pass the phone-number check.
            notifyAddressWithoutPhoneNumber();

        } else if (store.getSuccessValue() == null) {
            // A null success value covers both a failed store result and a success with no store.
            notifyNoStoreSelected();

        } else if (!timeSlotsPresenter.isTimeSlotSelected()) {
            // The time slot is read from the child presenter at this moment, not from the combined
            // snapshot.
            notifyNoTimeslotSelected();

        } else {
            initiatePayment();
        }
    }

    /**
     * Reads the store result once; fields, store and time slot are then checked in
     * executePickupFormValidation.
     */
    private void validatePickupForm() {
        SCRATCHPromise.fromSingle(checkoutService.getStore().first(), subscriptionManager)
                .onSuccess(this::executePickupFormValidation);
    }

    private void executePickupFormValidation(SCRATCHOperationResult<StoreDetailOverture> store) {
        // Field validity comes first, so a form with bad fields reports only that, even when the
        // store or time slot is also missing.
        if (!checkoutPickupDetailPresenter.checkFieldsValidity()) {
            notifyIncorrectFields();

        } else if (store.getSuccessValue() == null) {
            notifyNoStoreSelected();

        } else if (!timeSlotsPresenter.isTimeSlotSelected()) {
            notifyNoTimeslotSelected();

        } else {
            // All three checks passed; the cart may still need the pickup details and comment
            // written before payment.
            updateCartAndInitiatePayment();
        }
    }

    private void updateCartAndInitiatePayment() {
        SCRATCHLogger.i(TAG, "updateCartAndInitiatePayment");

        // When neither the pickup details nor the comment changed, the cart update is skipped and
        // payment starts directly.
        if (!checkoutPickupDetailPresenter.needsPersonalDetailUpdate() && !commentPresenter.needsCommentUpdate()) {
            initiatePayment();

        } else {
            // The customer starts empty; when getPersonalDetailViewData returns null it is sent
            // with no name, email or phone set.
            CartImpl.CustomerImpl customer = CartImpl.CustomerImpl.builder()
                    .build();

            PersonalDetailViewData personalDetailViewData = checkoutPickupDetailPresenter.getPersonalDetailViewData();

            if (personalDetailViewData != null) {
                customer.setFirstName(personalDetailViewData.getFirstName());
                customer.setLastName(personalDetailViewData.getLastName());
                customer.setEmail(personalDetailViewData.getEmail());
                customer.setPhone(personalDetailViewData.getPhoneNumber());
            }
            // Loading is shown before the cart update; initiatePayment shows it again on success,
            // and the error branch hides it.
            Listener listener = this.strongListener();
            if (listener != null) {
                listener.setLoadingVisible(true, null);
            }
            // Only the first update result is handled, so each call sends one update and reacts
            // once.
            safeObserve(shoppingCartService.updateShoppingCartBeforePaymentInitialization(commentPresenter.getComment(), customer).first(),
                    new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutSummaryPresenterImpl>() {
                        @Override
                        protected void onEvent(@Nonnull Listener listener1,
                                               @Nonnull SCRATCHOperationResult<Cart> result,
                                               @Nonnull CheckoutSummaryPresenterImpl owner) {
                            if (!result.hasErrors()) {
                                // Payment starts only after the cart holds the new details and
                                // comment.
                                owner.initiatePayment();

                            } else {
                                // The alert comes first, then loading is hidden; payment is not
                                // attempted after a failed update.
                                owner.displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PICKUP_DETAILS_UPDATE_ERROR));
                                listener1.setLoadingVisible(false, null);
                            }
                        }
                    }, this);

        }
    }

    /**
     * These helpers each map one validation failure to its localized alert text, all shown through
     * displayErrorAlert.
     */
    private void notifyNoAddressSelected() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_ADDRESS_NONE_SELECTED));
    }

    private void notifyIncorrectFields() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PICKUP_DETAILS_ERROR));
    }

    private void notifyNoStoreSelected() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_STORE_NONE_SELECTED));
    }

    private void notifyNoTimeslotSelected() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_NONE_SELECTED));
    }

    private void notifyAddressWithoutPhoneNumber() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_SHIPPING_ADDRESS_PHONE_NUMBER_REQUIRED));
    }

    private void initiatePayment() {
        // Reached from the delivery path directly and from the pickup path after any cart update;
        // it is the only place that starts payment.
        SCRATCHLogger.i(TAG, "initiate payment called");
        Listener listener = this.strongListener();
        if (listener != null) {
            listener.setLoadingVisible(true, null);
        }

        // Only the first combined value is used, so the payment result is paired with the cart
        // as it is at that moment, and the callback runs once per call.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        // Subscribing through the combination is what triggers the payment start; the cart stream
        // supplies the cart passed to analytics.
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<Void>> initializePaymentTypedValue = builder.addObservable(checkoutService.initiatePayment());
        SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = builder.addObservable(shoppingCartService.shoppingCart());
        SCRATCHObservableCombineLatest latest = builder.build();

        safeObserve(latest.first(),
                new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<Object[], CheckoutSummaryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener,
                                           @Nonnull Object[] latest,
                                           @Nonnull CheckoutSummaryPresenterImpl owner) {

                        // The result is read as a raw type so its error list can be cast to
                        // SCRATCHOperationError below.
                        SCRATCHOperationResult result = initializePaymentTypedValue.getFromArray(latest);
                        Cart cart = cartTypedValue.getFromArray(latest);

                        // On success, analytics record the shipping info and checkout step 2 for
                        // this cart before the loading indicator is hidden.
                        if (result.isSuccess()) {
                            SCRATCHLogger.i(TAG, "initiate payment success");
                            analyticsService.trackAddShippingInfo(cart);
                            analyticsService.trackCheckoutProgress(2, cart);
                            // Navigation waits until the loading animation completes, and it reads
                            // the delegate from the owner at that time, so a delegate cleared
                            // during the animation means no navigation.
                            listener.setLoadingVisible(false, new AnimationListener<CheckoutSummaryPresenterImpl>(owner) {
                                @Override
                                public void onCompleted(CheckoutSummaryPresenterImpl value) {
                                    if (value.navigationDelegate != null) {
                                        value.navigationDelegate.navigateToCheckoutPayment();
                                    }
                                }
                            });

                        } else {
                            // On failure the loading indicator is not hidden here;
                            // onFailedToInitiatePayment is the only listener call made.
                            SCRATCHLogger.i(TAG, "initiate payment error");
                            // Only the first error's message is shown; the error is assumed to be
                            // a SCRATCHOperationError.
                            listener.onFailedToInitiatePayment(((SCRATCHOperationError) result.getErrors().get(0)).getMessage());
                        }
                    }
                }, this);
    }

    //endregion

    //region Fulfillment methods presenter parent - start

    @Override
    public void onFulfillmentMethodChanged(@Nonnull FulfillmentMethod fulfillmentMethod) {
        // Runs when the selection changes, before the server confirms it, so the address and
        // pickup-detail sections follow the user's choice right away while the footer waits for
        // onFulfillmentMethodSuccessfullyChanged.
        SCRATCHLogger.i(TAG, "Fulfillment method did change to " + fulfillmentMethod.type().toLowerCase());
        updateShippingAddressVisibilityBasedOnFulfillmentMethod(fulfillmentMethod);
        updateCustomerDetailsVisibilityBasedOnFulfillmentMethod(fulfillmentMethod);
    }

    @Override
    public void onFulfillmentMethodSuccessfullyChanged(@Nonnull FulfillmentMethod fulfillmentMethod) {
        // Publishing here wakes the subscribeToVoila combination, which recomputes the footer for
        // the confirmed method.
        fulfillmentMethodPublisher.notifyEvent(fulfillmentMethod);
    }

    @Override
    public void onErrorUpdatingFulfillmentMethods(@Nonnull String errorMessage) {
        // After the error alert, the cart, store and area values are read once so the sections can
        // be reset from the cart's actual state rather than the rejected choice.
        displayErrorAlert(errorMessage);
        SCRATCHObservable<Cart> observableCart = shoppingCartService.shoppingCart();
        SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> observableStore = checkoutService.getStore();
        SCRATCHObservable<VoilaAvailabilityCore> observableIsUserFavouriteStoreInsideVoilaArea = voilaAreaUseCase.isUserFavouriteStoreInsideVoilaArea();

        SCRATCHPromise.fromSingle(new SCRATCHObservableCombineLatest.Builder()
                        .append(observableCart)
                        .append(observableStore)
                        .append(observableIsUserFavouriteStoreInsideVoilaArea)
                        .buildEx()
                        .first(), subscriptionManager)
                .onSuccess(latestValues -> {
                    Cart cart = latestValues.from(observableCart);
                    SCRATCHOperationResult<StoreDetailOverture> store = latestValues.from(observableStore);
                    VoilaAvailabilityCore voilaAvailability = latestValues.from(observableIsUserFavouriteStoreInsideVoilaArea);

                    // The reset runs only when the store read succeeded; a failed store result
                    // leaves the visibility as it was.
                    if (store.isSuccess()) {
                        onCartChanged(cart, store.getSuccessValue(), voilaAvailability);
                    }
                });

    }

    @Override
    public void commentUpdateFailed(@Nonnull String errorMessage) {
        // Comment update failures only produce an alert; the comment text is left as the user
        // entered it.
        displayErrorAlert(errorMessage);
    }

    //endregion

    //region Presenter implementation - start

    private void subscribeToShoppingCartAndStore() {
        // Long-lived: any new cart, store result or area value reruns onCartChanged with all three
        // latest values, so every section tracks the newest combination.
        SCRATCHLogger.d(TAG, "Subscribing to shopping cart updates");

        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = builder.addObservable(shoppingCartService.shoppingCart());
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<StoreDetailOverture>> storeTypedValue = builder.addObservable(checkoutService.getStore());
        SCRATCHObservableCombineLatest.TypedValue<VoilaAvailabilityCore> isUserFavouriteStoreInsideVoilaTypedValue = builder.addObservable(voilaAreaUseCase.isUserFavouriteStoreInsideVoilaArea());

        final SCRATCHObservableCombineLatest latest = builder.build();
        safeObserve(latest,
                new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<Object[], CheckoutSummaryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener,
                                           @Nonnull Object[] value,
                                           @Nonnull CheckoutSummaryPresenterImpl owner) {
                        Cart cart = cartTypedValue.getFromArray(value);

                        SCRATCHOperationResult<StoreDetailOverture> store = storeTypedValue.getFromArray(value);
                        VoilaAvailabilityCore isUserFavouriteStoreInsideVoila = isUserFavouriteStoreInsideVoilaTypedValue.getFromArray(value);

                        // The store value may be null here; onCartChanged then hides the time-slot
                        // section.
                        owner.onCartChanged(cart, store.getSuccessValue(), isUserFavouriteStoreInsideVoila);

                        if (store.getSuccessValue() != null) {
                            // The pickup flag is true only for the FAVORITE_STORE_POSTAL_CODE
                            // type; it is the same test onCartChanged uses, so both calls hide
                            // time slots in that case.
                            boolean isStorePickup = isUserFavouriteStoreInsideVoila.getType() == VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE;
                            // Called only when a store is known, so the time-slot and gift updates
                            // run a second time with the same inputs.
                            owner.onFavouriteStoreChanged(cart, store.getSuccessValue(), isStorePickup);
                        }
                    }
                }, this);
    }

    private void subscribeToVoila() {
        // Combines the address-area result, the favourite-store area result and the confirmed
        // fulfillment method, and recomputes section visibility and footer action on every change.
        SCRATCHLogger.d(TAG, "Subscribing to Voila informations");

        SCRATCHObservable<SCRATCHPair<Boolean, String>> currentAddressInsideVoilaPublisher = this.shippingAddressChildPresenter.isCurrentAddressInsideVoilaArea();
        SCRATCHObservable<VoilaAvailabilityCore> userFavouriteStoreInsideVoilaPublisher = this.voilaAreaUseCase.isUserFavouriteStoreInsideVoilaArea();

        safeObserve(new SCRATCHObservableCombineLatest.Builder()
                        .append(currentAddressInsideVoilaPublisher)
                        .append(userFavouriteStoreInsideVoilaPublisher)
                        .append(fulfillmentMethodPublisher)
                        .buildEx(),

                new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<SCRATCHObservableCombineLatest.LatestValues, CheckoutSummaryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener,
                                           @Nonnull SCRATCHObservableCombineLatest.LatestValues values,
                                           @Nonnull CheckoutSummaryPresenterImpl owner) {

                        // value0 is the inside-area flag for the current shipping address and
                        // value1 is the text passed to the footer for delivery.
                        SCRATCHPair<Boolean, String> isAddressInsideVoila = values.from(currentAddressInsideVoilaPublisher);
                        VoilaAvailabilityCore isUserFavouriteStoreInsideVoila = values.from(userFavouriteStoreInsideVoilaPublisher);
                        FulfillmentMethod fulfillmentMethod = values.from(fulfillmentMethodPublisher);

                        SCRATCHLogger.i(TAG, "Current shipping address is in Voilà: " + isAddressInsideVoila.value0.toString());
                        // Logs the area type and display info used below to pick the footer action
                        // for pickup.
                        SCRATCHLogger.i(TAG, "Current user store Voila availability: " + isUserFavouriteStoreInsideVoila.getType() + ", " + isUserFavouriteStoreInsideVoila.getDisplayInfo());

                        // Store and cart sections are hidden when the shipping address is inside a Voila area
                        listener.setStoreAndCartSectionsVisible(!isAddressInsideVoila.value0);

                        // For delivery the footer switches to transfer buttons when the address is
                        // inside the area; otherwise it does so only when the favourite store's
                        // type is FAVORITE_STORE_POSTAL_CODE. For example, pickup with that type
                        // gives true, and the store's display info is passed on.
                        boolean shouldButtonBeActive = false;
                        if (FulfillmentMethodUtils.isDelivery(fulfillmentMethod)) {
                            shouldButtonBeActive = isAddressInsideVoila.value0;
                        } else {
                            shouldButtonBeActive = isUserFavouriteStoreInsideVoila.getType() == VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE;
                        }
                        // The second argument is the text for the transfer buttons: the address
                        // pair's value1 for delivery, or the store's display info for any other
                        // method.
                        owner.setFooterAction(shouldButtonBeActive,
                                        FulfillmentMethodUtils.isDelivery(fulfillmentMethod) ? isAddressInsideVoila.value1 : isUserFavouriteStoreInsideVoila.getDisplayInfo());
                    }
                }, this);
    }

    private void subscribeToShipmentLoading() {
        SCRATCHLogger.d(TAG, "Subscribing to shipment loading");

        // Each emitted flag shows or hides the loading indicator directly.
        safeObserve(checkoutService.isShipmentLoading(), new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<Boolean, CheckoutSummaryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener,
                                           @Nonnull Boolean value,
                                           @Nonnull CheckoutSummaryPresenterImpl owner) {
                        listener.setLoadingVisible(value, null);
                    }
                },
                this);
    }

    private void subscribeToPickupInfoLoading() {
        SCRATCHLogger.d(TAG, "Subscribing to pickup info change loading");

        // Both this stream and the shipment-loading stream call the same setLoadingVisible, so
        // whichever emits last decides whether loading is shown.
        safeObserve(checkoutService.isUpdatingPickupInfo(), new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<Boolean, CheckoutSummaryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener,
                                           @Nonnull Boolean value,
                                           @Nonnull CheckoutSummaryPresenterImpl owner) {
                        listener.setLoadingVisible(value, null);
                    }
                },
                this);
    }

    private void subscribeMinimumAmountReachedObservable() {
        // distinctUntilChanged followed by the false filter shows the dialog once per change to
        // false. For example, true, false, false, true, false gives two dialogs, and a first value
        // of false shows one at once.
        checkoutService.getMinimumAmountReachedObservable()
                .distinctUntilChanged()
                .filter(SCRATCHFilters.isFalse())
                .observeOn(mainQueue)
                .subscribe(navigationDelegateBoundSubscriptionManager, this, (ignored, owner) -> owner.displayMinimumAmountNotReachedDialog());
    }

    private void displayMinimumAmountNotReachedDialog() {
        SCRATCHLogger.i(TAG, "Minimum order amount not reached, display dialog");
        // Reads the favourite store once to build the message from its display name in the app
        // language and its formatted minimum order amount.
        safeObserve(storeService.getFavouriteStoreDetailObservable().first(),
                new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<StoreDetailOverture, CheckoutSummaryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener,
                                           @Nonnull StoreDetailOverture event,
                                           @Nonnull CheckoutSummaryPresenterImpl owner) {
                        String message = localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MINIMUM_ORDER_AMOUNT_AFTER_UPDATE_TEXT,
                                CultureHelper.localizedValue(event.displayName(), applicationContext.getLanguage()),
                                currencyFormatter.formatCurrency(event.propertyBag().minimumOrderAmount()));

                        if (owner.navigationDelegate != null) {
                            // The owner is passed as the dialog listener, so dismissing the dialog
                            // calls minimumAmountNotReachedDialogDismissed, which exits checkout.
                            owner.navigationDelegate.displayMinimumAmountNotReachedDialog(owner, new ThemedPopupViewDataImpl.Builder()
                                    .title(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MINIMUM_ORDER_AMOUNT_TITLE))
                                    .content(message)
                                    .image(LocalImageKey.SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE)
                                    .build());
                        }
                    }
                },
                this);
    }

    private void setFooterAction(boolean toVoila, String name) {
        // Nothing is stored when the footer has no listener, so a call made before then has no
        // effect on the footer.
        if (this.footerPresenter.getListener() == null) {
            return;
        }

        if (toVoila) {
            // Footer offers the transfer buttons for the given postal code
            TransferButtonsViewModel.Context context = TransferButtonsViewModel.Context.buildForPostalCode(TransferButtonsSource.CART, name, transferButtonsNavigationDelegateProxy);
            // A new view model is created on every call with toVoila true, built for the given
            // postal-code text.
            TransferButtonsViewModel model = viewModelFactory.create(TransferButtonsViewModel.class, context);
            footerPresenter.getListener().setTransferButtonsViewModel(model);

        } else {
            // Footer leads to payment
            this.footerPresenter.getListener().setButtonTitle(localizedStringSource.get(LocalizedString.CHECKOUT_GO_TO_PAYMENT));
        }
    }

    /**
     * Only the first shipment is read; when there is none, or its method is null, only a warning
     * is logged and the section keeps its current visibility.
     */
    private void updateShippingAddressVisibilityBasedOnCart(Cart cart) {
        SCRATCHLogger.i(TAG, "Updating shipping address visibility based on shopping cart");

        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments()) && cart.shipments().get(0).fulfillmentMethod() != null) {
            updateShippingAddressVisibilityBasedOnFulfillmentMethod(cart.shipments().get(0).fulfillmentMethod());
        } else {
            SCRATCHLogger.w(TAG, "Cart shipment not found");
        }
    }

    /**
     * Follows the same first-shipment rule as the shipping-address update, driving the
     * pickup-detail section instead.
     */
    private void updateCustomerDetailsVisibilityBasedOnCart(Cart cart) {
        SCRATCHLogger.i(TAG, "Updating customer details visibility based on shopping cart");

        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments()) && cart.shipments().get(0).fulfillmentMethod() != null) {
            updateCustomerDetailsVisibilityBasedOnFulfillmentMethod(cart.shipments().get(0).fulfillmentMethod());
        } else {
            SCRATCHLogger.w(TAG, "Cart shipment not found");
        }
    }

    /**
     * Time slots are shown only when a store is known and it did not come from a postal code. For
     * example, store present and flag false shows them, while a null store or a true flag hides
     * them.
     */
    private void updateTimeSlotsVisibility(@Nullable StoreDetailOverture store, Boolean isCurrentUserStoreFavoriteStorePostalCode) {
        SCRATCHLogger.i(TAG, "Updating time slot visibility according to the favourite store");

        Listener listener = this.strongListener();
        if (listener != null) {
            listener.setTimeSlotsSectionVisible(store != null && !isCurrentUserStoreFavoriteStorePostalCode);
        }
    }

    /**
     * The gift section needs both a scheduled begin date on the first shipment and available
     * gifts; a cart without shipments always hides it.
     */
    private void updateWeeklyGiftVisibility(Cart cart) {
        SCRATCHLogger.i(TAG, "Updating gift of the week visibility based on shopping cart");

        boolean isTimeSelected = cart.hasShipment() && SCRATCHStringUtils.isNotEmpty(cart.shipments().get(0).fulfillmentScheduledTimeBeginDate());

        Listener listener = this.strongListener();
        if (listener != null) {
            listener.setWeeklyGiftSectionVisible(isTimeSelected && this.weeklyGiftPresenter.hasGiftsAvailable());
        }
    }

    /**
     * The rule for whether an address is needed for this method comes from checkoutService, not
     * from this class.
     */
    private void updateShippingAddressVisibilityBasedOnFulfillmentMethod(FulfillmentMethod fulfillmentMethod) {
        boolean isVisible = this.checkoutService.isShippingAddressRequired(fulfillmentMethod);
        SCRATCHLogger.i(TAG, "Current fulfillment method is " + fulfillmentMethod.type().toLowerCase() + ". Shipping address must be " + (isVisible ? "visible" : "hidden"));

        Listener listener = this.strongListener();
        if (listener != null) {
            listener.setShippingAddressSectionVisible(isVisible);
        }
    }

    /**
     * Likewise asks checkoutService whether this method needs customer details, and shows or hides
     * the pickup-detail section to match.
     */
    private void updateCustomerDetailsVisibilityBasedOnFulfillmentMethod(FulfillmentMethod fulfillmentMethod) {
        boolean isVisible = this.checkoutService.areCustomerDetailsRequired(fulfillmentMethod);
        SCRATCHLogger.i(TAG, "Current fulfillment method is " + fulfillmentMethod.type().toLowerCase() + ". Customer details must be " + (isVisible ? "visible" : "hidden"));

        Listener listener = this.strongListener();
        if (listener != null) {
            listener.setPickupDetailSectionVisible(isVisible);
        }
    }

    /**
     * Refreshes all four section states from one snapshot: shipping address, customer details,
     * time slots and weekly gift.
     */
    private void onCartChanged(Cart cart, StoreDetailOverture store, VoilaAvailabilityCore voilaAvailability) {
        SCRATCHLogger.i(TAG, "Shopping cart did change");
        this.updateShippingAddressVisibilityBasedOnCart(cart);
        this.updateCustomerDetailsVisibilityBasedOnCart(cart);

        updateTimeSlotsVisibility(store, voilaAvailability.getType() == VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE); // Time slots are hidden when the favourite store comes from a postal code.
        updateWeeklyGiftVisibility(cart);
    }

    /**
     * Repeats only the time-slot and gift updates, taking the postal-code flag already computed by
     * the caller.
     */
    private void onFavouriteStoreChanged(Cart cart, StoreDetailOverture favouriteStoreDetail, Boolean isCurrentUserStoreFavoriteStorePostalCode) {
        updateTimeSlotsVisibility(favouriteStoreDetail, isCurrentUserStoreFavoriteStorePostalCode);
        updateWeeklyGiftVisibility(cart);
    }

    @Override
    public void onFailedReserveTimeSlot(@Nonnull String errorMessage) {
        // Time-slot reservation failures only produce an alert here.
        displayErrorAlert(errorMessage);
    }

    @Override
    public void onFailedToRedeemWeeklyGift(@Nonnull String errorMessage) {
        // Weekly-gift redemption failures only produce an alert here.
        displayErrorAlert(errorMessage);
    }

    @Override
    public void onGiftsAvailabilityChange(boolean hasGiftsAvailable) {
        // When gifts become available, the current cart is read so the scheduled-time condition is
        // still applied; when they are gone, the section is hidden without reading the cart.
        Listener listener = this.strongListener();
        if (hasGiftsAvailable) {
            SCRATCHConsumer<Cart> consumer = this::updateWeeklyGiftVisibility;
            getShoppingCartPromise().onSuccess(consumer);
        } else if (listener != null) {
            listener.setWeeklyGiftSectionVisible(false);
        }
    }

    @Override
    public void requestChangeStore() {
        // canUpdateStore is read once: true leads to the warning or direct navigation, false to
        // the no-addresses dialog.
        SCRATCHLogger.i(TAG, "User requested store change");
        safeObserve(checkoutService.canUpdateStore().first(),
        new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<Boolean, CheckoutSummaryPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener,
                                   @Nonnull Boolean value,
                                   @Nonnull CheckoutSummaryPresenterImpl owner) {

                if (value) {
                    owner.displayStoreDialogIfNeeded();

                } else {
                    owner.displayNoAddressesDialog();
                }
            }
        }, this);
    }

    @Override
    public void changeStoreConfirmationDialogDismissed() {
        // On the first store change, navigation waits for this dismissal instead of happening in
        // displayStoreDialogIfNeeded.
        navigateToAppropriateStoreUpdateScreen();
    }

    private void displayStoreDialogIfNeeded() {
        // The warning is shown only while the storage flag is unset; after that, store changes
        // navigate directly.
        if (!keyValueStorage.getBoolean("changeStorePopupSeen", false)) {
            SCRATCHLogger.i(TAG, "Displaying warning dialog to user (let them know that changing their store may change the contents of their cart)");
            Listener listener = this.strongListener();

            // The dialog needs both a listener and a delegate; this presenter is passed as its
            // dismissal listener.
            if (listener != null && navigationDelegate != null) {
                navigationDelegate.displayChangeStoreDialog(this, new ThemedPopupViewDataImpl.Builder()
                        .title(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_POPUP_TITLE))
                        .content(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_POPUP_CONTENT))
                        .image(LocalImageKey.CHECKOUT_CHANGE_STORE_POPUP_ICON)
                        .primaryActionText(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_POPUP_ACTION1))
                        .build());
            }

            // The flag is set even when the dialog could not be shown, so the warning is not
            // attempted again.
            keyValueStorage.putBoolean("changeStorePopupSeen", true);

        } else {
            navigateToAppropriateStoreUpdateScreen();
        }
    }

    private void navigateToAppropriateStoreUpdateScreen() {
        // The cart's fulfillment method is read once; a missing method becomes a rejection with
        // code 500, which calls executeProperStoreUpdateNavigation with null.
        getShoppingCartPromise()
                .onSuccessReturn(cart -> cart.getFulfillmentMethod() != null ?
                        SCRATCHPromise.resolved(cart.getFulfillmentMethod()) : SCRATCHPromise.rejected(new SCRATCHError(HttpURLConnection.HTTP_INTERNAL_ERROR, "missing fulfillment methods")))
                .then(this::executeProperStoreUpdateNavigation, e -> executeProperStoreUpdateNavigation(null));
    }

    private void executeProperStoreUpdateNavigation(@Nullable FulfillmentMethod fulfillmentMethod) {
        // For delivery, a nearest-store list needs a shipping address, so its stream is waited on
        // until it is no longer pending, then read once.
        if (FulfillmentMethodUtils.isDelivery(fulfillmentMethod)) {
            safeObserve(checkoutService.getShippingAddress().filter(SCRATCHFilters.isNotPending()).first(),
                    new PresenterImpl<Listener>.SafeListenerCallbackWithWeakParent<SCRATCHStateData<Address>, CheckoutSummaryPresenterImpl>() {
                        @Override
                        protected void onEvent(@Nonnull Listener listener,
                                               @Nonnull SCRATCHStateData<Address> event,
                                               @Nonnull CheckoutSummaryPresenterImpl owner) {
                            // Only a successful state with data leads to the store list; a failure
                            // or an empty success shows the no-shipping-address alert.
                            if (event.isSuccess() && event.getData() != null) {
                                SCRATCHLogger.i(TAG, "Navigating to nearest store list");
                                if (navigationDelegate != null) {
                                    navigationDelegate.navigateToNearestStoreList();
                                }

                            } else {
                                SCRATCHLogger.i(TAG, "No shipping addresses are present in the user profile, display error message");
                                displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_NO_SHIPMENT_ADDRESS));
                            }
                        }
                    },
                    this);

        } else {
            // Any non-delivery method goes to the store locator without checking addresses.
            if (navigationDelegate != null) {
                navigationDelegate.navigateToStoreLocatorCore();
            }
        }
    }

    private void displayNoAddressesDialog() {
        // Shown when canUpdateStore reported false; dropped when no delegate is set.
        if (navigationDelegate != null) {
            navigationDelegate.displayDialog(new ThemedPopupViewDataImpl.Builder()
                    .title(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_NO_ADDRESSES_TITLE))
                    .content(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_NO_ADDRESSES_CONTENT))
                    .image(LocalImageKey.CHECKOUT_CHANGE_STORE_NO_ADDRESSES_ICON)
                    .build());
        }
    }

    //endregion

    //region Address book child presenter parent - start

    @Override
    public void navigateToAddressCreationScreen() {
        // Address child requests are forwarded to the screen listener and dropped when none is
        // attached.
        Listener listener = this.strongListener();
        if (listener != null) {
            listener.navigateToAddressCreationScreen();
        }
    }

    @Override
    public void navigateToAddressListScreen(@Nullable AddressViewData address) {
        // The selected address, which may be null, is forwarded unchanged.
        Listener listener = this.strongListener();
        if (listener != null) {
            listener.navigateToAddressListScreen(address);
        }
    }

    @Override
    public void navigateToAddressPhoneNumberEntry() {
        // Forwarded to the listener so the screen can collect the missing phone number.
        Listener listener = this.strongListener();
        if (listener != null) {
            listener.navigateToAddressPhoneNumberEntry();
        }
    }

    @Override
    public void displayErrorAlert(String errorMessage) {
        // Shared sink for validation failures, child errors and async failures; messages are
        // dropped when no listener is attached.
        Listener listener = this.strongListener();
        if (listener != null) {
            listener.displayErrorAlert(errorMessage);
        }
    }

    //endregion

    //region CheckoutSummaryPresenter.MinimumAmountNotReachedDialogListener implementation - start

    @Override
    public void minimumAmountNotReachedDialogDismissed() {
        // Dismissing the minimum-amount dialog leaves checkout whenever a delegate is set.
        if (this.navigationDelegate != null) {
            this.navigationDelegate.exitCheckout();
        }
    }

    //endregion

    //region Screen tracking - start

    @Override
    public void trackScreenView() {
        // Records the shipment step of checkout as the viewed screen.
        analyticsService.trackScreenView(Screen.CheckoutShipment);
    }

    //endregion

    @Override
    public void showTransferToVoilaDialog(String name) {
        // Forwards the name to the listener, which shows the transfer dialog; nothing happens
        // without a listener.
        Listener listener = this.strongListener();
        if (listener != null) {
            listener.showTransferToVoilaDialog(name);
        }
    }
}

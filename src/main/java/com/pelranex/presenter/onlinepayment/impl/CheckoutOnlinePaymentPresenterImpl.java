/*
 * Runs the online-payment step of checkout, from the place-order tap to either order confirmation
 * or an error dialog. A footer action checks the billing address first. It then takes one of two
 * paths: an existing wallet card's token, or a new card that must pass field checks, terms
 * acceptance, an optional first-payment dialog, a payment configuration fetch and tokenization.
 * Both paths end in completeOnlinePaymentCheckout. That method refreshes the cart, rejects it if
 * it differs from the context's initial cart, and calls the checkout service. On the UI queue, the
 * loading indicator is hidden, and navigation or error handling only happens after the hide
 * animation completes. configure must be called before a checkout completes, because the cart
 * comparison reads the context.
 */
package com.pelranex.presenter.onlinepayment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.DialogListenerWithDismissAction;
import com.pelranex.presenter.DialogListenerWithSingleAction;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.onlinepayment.CheckoutOnlinePaymentPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.receipt.viewData.impl.OrderConfirmationViewDataImpl;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.util.CheckoutUtil;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.StringUtils;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts as parent for the billing address, wallet, new-card and footer child presenters, and
 * forwards their navigation and alert requests to the screen listener.
 */
@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class CheckoutOnlinePaymentPresenterImpl extends PresenterImpl<CheckoutOnlinePaymentPresenter.Listener>
implements CheckoutOnlinePaymentPresenter, CheckoutAddressChildPresenter.Parent, CheckoutWalletPresenter.Parent,
CheckoutPaymentNewCardPresenter.Parent, ShoppingCartFooterPresenter.Parent
{
    /**
     * Log tag shared by every SCRATCHLogger call in this class, including those made from the
     * anonymous callbacks and nested classes.
     */
    private static final String TAG = CheckoutOnlinePaymentPresenterImpl.class.getName();

    /**
     * Not final because it is only set later by configure; it stays null until then, and
     * validateNoImportantCheckoutInformationChanged dereferences it when a checkout completes.
     */
    private CheckoutContext context;
    private final CheckoutService checkoutService;
    private final CheckoutAddressChildPresenter billingAddressChildPresenter;
    private final CheckoutWalletPresenter walletPresenter;
    private final CheckoutPaymentNewCardPresenter checkoutPaymentNewCardPresenter;
    private final ShoppingCartFooterPresenter footerPresenter;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Filled once in the constructor and read only by handleCompleteCheckoutError to decide
     * whether a checkout error gets the credit card issue dialog.
     */
    private final Map<Integer, String> paymentErrorMessageMapping;
    private final AnalyticsService analyticsService;
    private final ItchPropertyResolver itchPropertyResolver;
    private final ShoppingCartService shoppingCartService;

    CheckoutOnlinePaymentPresenterImpl(CheckoutService checkoutService, CheckoutAddressChildPresenter billingAddressChildPresenter,
            CheckoutWalletPresenter walletPresenter, CheckoutPaymentNewCardPresenter checkoutPaymentNewCardPresenter, ShoppingCartFooterPresenter footerPresenter,
            LocalizedStringSource localizedStringSource, AnalyticsService analyticsService, SCRATCHDispatchQueue queue, ItchPropertyResolver itchPropertyResolver,
            ShoppingCartService shoppingCartService)
    {
        super(queue);
        this.checkoutService = checkoutService;
        this.billingAddressChildPresenter = billingAddressChildPresenter;
        this.walletPresenter = walletPresenter;
        this.checkoutPaymentNewCardPresenter = checkoutPaymentNewCardPresenter;
        this.footerPresenter = footerPresenter;
        this.localizedStringSource = localizedStringSource;
        // The localized messages are resolved here, once, so the mapping keeps the strings
        // returned by the source at construction time.
        this.paymentErrorMessageMapping = buildErrorMessageMapping(localizedStringSource);
        this.analyticsService = analyticsService;
        this.itchPropertyResolver = itchPropertyResolver;
        this.shoppingCartService = shoppingCartService;
        // Each child presenter is given this instance as its parent, which is how their callbacks
        // such as performFooterAction and displayErrorAlert reach this class.
        billingAddressChildPresenter.registerParent(this);
        walletPresenter.registerParent(this);
        checkoutPaymentNewCardPresenter.registerParent(this);
        footerPresenter.registerParent(this);
    }

    @Override
    public void configure(CheckoutContext context)
    {
        // Replaces any earlier context; the initial cart it holds is the baseline for the
        // cart-changed check done at completion.
        this.context = context;
    }

    // Maps checkout error codes to the message displayed in the credit card validation dialog
    private Map<Integer, String> buildErrorMessageMapping(LocalizedStringSource source)
    {
        // Two codes share one message: CARD_DECLINED and UNKNOWN_PAYSAFE_ERROR both map to the
        // transaction declined text.
        final HashMap<Integer, String> map = new HashMap<>();
        map.put(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_ALREADY_IN_USE, source.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT_CARD_ALREADY_USE));
        map.put(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_EXPIRED_TOKEN, source.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT_EXPIRED_TOKEN));
        map.put(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_MAXIMUM_NUMBER_CARD_REACHED, source.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT_MAXIMUM_CARDS_REACHED));
        map.put(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_INFORMATION_INVALID, source.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT_CARD_INFORMATION_INVALID));
        map.put(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNSUPPORTED_CARD, source.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT_CARD_UNSUPPORTED));
        map.put(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_DECLINED, source.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT_TRANSACTION_DECLINED));
        map.put(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_EXPIRED, source.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT_CARD_EXPIRED));
        map.put(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNKNOWN_PAYSAFE_ERROR, source.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT_TRANSACTION_DECLINED));
        // Wrapped as unmodifiable so the lookups done at error time always see the mapping built
        // here.
        return Collections.unmodifiableMap(map);
    }

    @Override
    public void onChildPresenterAttachedListener(ChildPresenter presenter)
    {
        // Only the footer reacts to attachment: its next step becomes CONFIRM, and attaching any
        // other child has no effect.
        if (presenter == footerPresenter)
        {
            footerPresenter.setNextCheckoutStep(ShoppingCartFooterPresenter.CheckoutStep.CONFIRM);
        }
    }

    @Override
    public void attachListener(CheckoutOnlinePaymentPresenter.Listener listener)
    {
        super.attachListener(listener);
        // Any loading indicator is hidden as soon as a listener attaches; passing null means
        // nothing runs after the hide.
        listener.setLoadingVisible(false, null);
    }

    @Override
    public CheckoutWalletPresenter getWalletPresenter()
    {
        return walletPresenter;
    }

    @Override
    public CheckoutPaymentNewCardPresenter getCheckoutPaymentNewCardPresenter()
    {
        return checkoutPaymentNewCardPresenter;
    }

    @Override
    public CheckoutAddressChildPresenter getBillingAddressChildPresenter()
    {
        return billingAddressChildPresenter;
    }

    @Override
    public ShoppingCartFooterPresenter getShoppingCartFooterPresenter()
    {
        return footerPresenter;
    }

    @Override
    public void backPressed()
    {
        // Only records analytics; leaving the screen is not handled here.
        analyticsService.trackCheckoutGoBack();
    }

    @Override
    public void navigateToAddressCreationScreen()
    {
        // strongListener returns null when no listener is attached, in which case the navigation
        // request is dropped; the other forwarding methods below follow the same rule.
        final CheckoutOnlinePaymentPresenter.Listener listener = strongListener();
        if (listener != null)
        {
            listener.navigateToAddressCreationScreen();
        }
    }

    @Override
    public void navigateToAddressListScreen(@Nullable AddressViewData addressViewData)
    {
        final CheckoutOnlinePaymentPresenter.Listener listener = strongListener();
        if (listener != null)
        {
            listener.navigateToAddressListScreen(addressViewData);
        }
    }

    @Override
    public void navigateToAddressPhoneNumberEntry()
    {
        final CheckoutOnlinePaymentPresenter.Listener listener = strongListener();
        if (listener != null)
        {
            listener.navigateToAddressPhoneNumberEntry();
        }
    }

    @Override
    public void displayErrorAlert(String message)
    {
        final CheckoutOnlinePaymentPresenter.Listener listener = strongListener();
        if (listener != null)
        {
            listener.displayErrorAlert(message);
        }
    }

    @Override
    public void performFooterAction()
    {
        // Entry point of the place-order flow; the analytics event is recorded before any
        // validation, so it fires even when validation later stops the flow.
        analyticsService.trackCheckoutPlaceOrder();
        validateBillingAddress();
    }

    /**
     * Built as a promise step: it compares the refreshed cart with the context's initial cart and
     * rejects with CHECKOUT_FAILED_IMPORTANT_INFORMATION_CHANGED_EXTERNALLY when they differ. That
     * rejection skips the payment step and reaches notifyCompleteCheckoutError, which later shows
     * the changed-externally dialog.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> validateNoImportantCheckoutInformationChanged()
    {
        return cart -> {
            if (CheckoutUtil.hasCheckoutImportantInformationChanged(context.initialCart(), cart))
            {
                return SCRATCHPromise.rejected(new NativeCheckoutError(ErrorConstants.CHECKOUT_FAILED_IMPORTANT_INFORMATION_CHANGED_EXTERNALLY, "Checkout information changed"));
            }
            return SCRATCHPromise.resolved(cart);
        };
    }

    private void validateBillingAddress()
    {
        SCRATCHLogger.d(TAG, "Validate user's billing address");
        // Waits for the first non-pending billing address state, so the decision is made only once
        // per tap even if the address later changes.
        safeObserve(checkoutService.getBillingAddress().filter(SCRATCHFilters.isNotPending()).first(), new SafeListenerCallbackWithWeakParent<SCRATCHStateData<Address>,
                CheckoutOnlinePaymentPresenterImpl>()
        {
            @Override
            protected void onEvent(CheckoutOnlinePaymentPresenter.Listener listener, @Nonnull SCRATCHStateData<Address> value, CheckoutOnlinePaymentPresenterImpl impl)
            {
                final Address address = value.getData();
                // A non-pending state without data ends in the no-address alert rather than
                // continuing to payment.
                if (address != null)
                {
                    // The phone number is checked before the card type, so a missing or invalid
                    // phone blocks both the new-card and existing-card paths.
                    if (!StringUtils.isValidOrckestraPhoneNumber(address.phoneNumber()))
                    {
                        SCRATCHLogger.i(TAG, "Billing address doesn't have a phone number");
                        impl.displayErrorAlert(impl.localizedStringSource.get(LocalizedString.CHECKOUT_BILLING_ADDRESS_PHONE_NUMBER_REQUIRED));
                    }
                    else if (impl.walletPresenter.hasNewCardSelected())
                    {
                        impl.continueWithNewCreditCard();
                    }
                    else
                    {
                        impl.continueWithExistingCard();
                    }
                }
                else
                {
                    SCRATCHLogger.d(TAG, "Notify user that they need to select a billing address to continue");
                    impl.displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_BILLING_ADDRESS_NONE_SELECTED));
                }
            }
        }, this);
    }

    private SCRATCHConsumer<SCRATCHOperationError> notifyCompleteCheckoutError()
    {
        // Handles promise rejections from the completion chain: the loading indicator is hidden
        // first, and the error is shown by AnimateHideLoadingAndDisplayError once the hide
        // animation completes.
        return error -> {
            final CheckoutOnlinePaymentPresenter.Listener listener = strongListener();
            if (listener != null)
            {
                listener.setLoadingVisible(false, new AnimateHideLoadingAndDisplayError(error, listener, this));
            }
        };
    }

    private void continueWithExistingCard()
    {
        // When terms are not accepted, no loading is shown and no checkout call is made; only the
        // mandatory-terms alert appears.
        if (walletPresenter.areTermsAndConditionsAccepted())
        {
            analyticsService.trackCheckoutUseExistingCreditCard();
            final CheckoutOnlinePaymentPresenter.Listener listener = strongListener();
            if (listener != null)
            {
                listener.setLoadingVisible(true, null);
            }
            SCRATCHLogger.d(TAG, "Updating cart with the payment token");
            // For an existing card the wallet's selected token is sent, with false marking this as
            // not a new-card checkout.
            completeOnlinePaymentCheckout(walletPresenter.getSelectedCardToken(), false);
        }
        else
        {
            SCRATCHLogger.d(TAG, "Notify user that the terms and conditions are mandatory");
            notifyPaymentTermsAndConditionsMandatory();
        }
    }

    private void continueWithNewCreditCard()
    {
        // Field validation comes before the terms check, so invalid card fields report their own
        // alert even when the terms box is also unchecked.
        if (checkoutPaymentNewCardPresenter.verifyAllFields())
        {
            if (walletPresenter.areTermsAndConditionsAccepted())
            {
                SCRATCHLogger.d(TAG, "Billing address is valid, terms and conditions are accepted.");
                verifyFirstCreditCardPaymentOrContinue();
            }
            else
            {
                SCRATCHLogger.d(TAG, "Billing address is valid, user has not checked the terms and conditions box");
                notifyPaymentTermsAndConditionsMandatory();
            }
        }
        else
        {
            SCRATCHLogger.d(TAG, "Credit cart info is invalid (wrong address)");
            displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_ERROR_INVALID_CC_INFO));
        }
    }

    private void notifyPaymentTermsAndConditionsMandatory()
    {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TERMS_AND_CONDITIONS_MANDATORY));
    }

    private void verifyFirstCreditCardPaymentOrContinue()
    {
        // Takes only the first value from the first-payment check. On true, the dialog's primary
        // action resumes the same flow through fetchBillingAddressAndContinuePayment, and
        // dismissing it exits checkout; on false, the flow continues directly.
        safeObserve(checkoutService.isFirstCreditCardPayment().first(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutOnlinePaymentPresenterImpl>()
        {
            @Override
            protected void onEvent(CheckoutOnlinePaymentPresenter.Listener listener, Boolean isFirstPayment, CheckoutOnlinePaymentPresenterImpl impl)
            {
                if (isFirstPayment)
                {
                    listener.displayFirstCreditCardPayment(impl.makeFirstCreditCardPaymentThemedDialog(), new DialogListenerWithSingleAction<CheckoutOnlinePaymentPresenter>(impl)
                    {
                        @Override
                        public void onPrimaryAction(CheckoutOnlinePaymentPresenter presenter)
                        {
                            presenter.fetchBillingAddressAndContinuePayment();
                        }

                        @Override
                        public void onDismissAction(CheckoutOnlinePaymentPresenter presenter)
                        {
                            // Uses the listener captured when the event was delivered, not one
                            // looked up when the dialog is dismissed.
                            listener.exitCheckout();
                        }
                    });
                }
                else
                {
                    impl.fetchBillingAddressAndContinuePayment();
                }
            }
        }, this);
    }

    private ThemedPopupViewData makeFirstCreditCardPaymentThemedDialog()
    {
        final String title = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_FIRST_CREDIT_CARD_PAYMENT_TITLE);
        final String content = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_FIRST_CREDIT_CARD_PAYMENT_CONTENT);
        final String primaryActionText = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_FIRST_CREDIT_CARD_PAYMENT_CONTINUE);
        // Builds the popup shown before a first credit card payment; it sets an image and a
        // primary action label, and only the primary action continues the payment.
        return new ThemedPopupViewDataImpl.Builder()
                .title(title)
                .content(content)
                .image(LocalImageKey.CHECKOUT_FIRST_CREDIT_CARD_PAYMENT)
                .primaryActionText(primaryActionText)
                .build();
    }

    /**
     * Public so the first-payment dialog can call it through the presenter interface. Loading is
     * shown first, then only successful billing address states are kept and unwrapped to their
     * data. Pending or failed states are filtered out, so the indicator stays visible until a
     * success arrives.
     */
    @Override
    public void fetchBillingAddressAndContinuePayment()
    {
        final CheckoutOnlinePaymentPresenter.Listener listener = strongListener();
        if (listener != null)
        {
            listener.setLoadingVisible(true, null);
        }
        safeObserve(checkoutService.getBillingAddress().filter(SCRATCHFilters.isSuccess()).map(SCRATCHMappers.getData()).first(), new SafeListenerCallbackWithWeakParent<Address,
        CheckoutOnlinePaymentPresenterImpl>()
        {
            @Override
            protected void onEvent(CheckoutOnlinePaymentPresenter.Listener listener, Address value, CheckoutOnlinePaymentPresenterImpl impl)
            {
                impl.fetchConfigurationAndTokenizeNewCard(value);
            }
        }, this);
    }

    private void fetchConfigurationAndTokenizeNewCard(@Nonnull Address billingAddress)
    {
        // Only the first configuration result is used, and a failure stops the flow here after
        // hiding the loading indicator and showing a validation error alert.
        safeObserve(checkoutService.getPaymentGatewayConfiguration().first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<PaymentConfiguration>,
        CheckoutOnlinePaymentPresenterImpl>()
        {
            @Override
            protected void onEvent(CheckoutOnlinePaymentPresenter.Listener listener, SCRATCHOperationResult<PaymentConfiguration> result, CheckoutOnlinePaymentPresenterImpl impl)
            {
                if (result.isSuccess())
                {
                    impl.tokenizeNewCardAndAddPaymentTokenToCart(result.getSuccessValue(), billingAddress);
                }
                else
                {
                    SCRATCHLogger.e(TAG, "Failed to retrieve the payment configuration for the current favourite store");
                    listener.setLoadingVisible(false, null);
                    listener.displayErrorAlert(impl.localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_ERROR_VALIDATING_CREDIT_CARD));
                }
            }
        }, this);
    }

    private void tokenizeNewCardAndAddPaymentTokenToCart(PaymentConfiguration configuration, @Nonnull Address billingAddress)
    {
        // The gateway environment is read from the property resolver under a fixed key and cast to
        // PaysafeEnvironment before tokenization.
        final PaysafeEnvironment paysafeEnvironment = (PaysafeEnvironment) itchPropertyResolver.get("paysafeEnvironment");
        safeObserve(checkoutPaymentNewCardPresenter.tokenizeNewCard(configuration, billingAddress, paysafeEnvironment), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<String>,
        CheckoutOnlinePaymentPresenterImpl>()
        {
            @Override
            protected void onEvent(CheckoutOnlinePaymentPresenter.Listener listener, SCRATCHOperationResult<String> result, CheckoutOnlinePaymentPresenterImpl impl)
            {
                // Success alone is not enough: the token must also be non-empty. A successful
                // result with an empty token falls into the error branch below.
                if (result.isSuccess() && SCRATCHStringUtils.isNotEmpty(result.getSuccessValue()))
                {
                    impl.completeOnlinePaymentCheckout(result.getSuccessValue(), true);
                }
                else
                {
                    listener.setLoadingVisible(false, null);
                    SCRATCHLogger.d(TAG, "Notify paysafe error when trying to tokenize");
                    // Only the first error is reported. When the result carries no errors, a
                    // PAYMENT_GATEWAY_GENERIC error is created so the user still sees an alert.
                    if (SCRATCHCollectionUtils.isNotEmpty(result.getErrors()))
                    {
                        impl.notifyPaySafeError(result.getErrors().get(0));
                    }
                    else
                    {
                        impl.notifyPaySafeError(new SCRATCHError(ErrorConstants.PAYMENT_GATEWAY_GENERIC, "Failed to tokenize the credit card information"));
                    }
                }
            }
        }, this);
    }

    /**
     * Translates a tokenization error code into a localized alert. The caller has already hidden
     * the loading indicator, so this only logs and shows the message.
     */
    private void notifyPaySafeError(SCRATCHOperationError error)
    {
        LocalizedString errorMessage;
        switch (error.getCode())
        {
            // Timeout, invalid credentials and any unlisted code all show the same generic
            // message; only the field, card and decline codes get specific text.
            case ErrorConstants.PAYMENT_GATEWAY_TIMEOUT:
                SCRATCHLogger.e(TAG, "PaySafe request timed out");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_GENERIC;
                break;
            case ErrorConstants.PAYMENT_GATEWAY_INVALID_CREDENTIALS:
                SCRATCHLogger.e(TAG, "Invalid PaySafe credentials.");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_GENERIC;
                break;
            case ErrorConstants.PAYMENT_GATEWAY_MISSING_OR_INVALID_FIELD:
                SCRATCHLogger.e(TAG, "Paysafe: Gateway missing or a field is invalid");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_INVALID_FIELDS;
                break;
            case ErrorConstants.PAYMENT_GATEWAY_UNSUPPORTED_CC:
                SCRATCHLogger.e(TAG, "Paysafe: unsupported credit card was used");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_CC_NOT_SUPPORTED;
                break;
            case ErrorConstants.PAYMENT_GATEWAY_CC_EXPIRED:
                SCRATCHLogger.e(TAG, "Paysafe: Credit card has expired");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_CC_EXPIRED;
                break;
            case ErrorConstants.PAYMENT_GATEWAY_INVALID_CC_NUMBER:
                SCRATCHLogger.e(TAG, "Paysafe: Invalid credit card number");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_INVALID_CC_NUMBER;
                break;
            case ErrorConstants.PAYMENT_GATEWAY_INVALID_CVV:
                SCRATCHLogger.e(TAG, "Paysafe: invalid CVV");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_INVALID_CVV;
                break;
            case ErrorConstants.PAYMENT_GATEWAY_DECLINED:
                SCRATCHLogger.e(TAG, "Paysafe: gateway declined");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_DECLINED;
                break;
            default:
                SCRATCHLogger.e(TAG, "Paysafe: a generic error has occurred");
                errorMessage = LocalizedString.CHECKOUT_PAYMENT_ERROR_GENERIC;
                break;
        }
        // The error's own message is logged in addition to the per-case log line, but the user
        // only sees the localized text chosen above.
        SCRATCHLogger.e(TAG, error.getMessage());
        final String message = localizedStringSource.get(errorMessage);
        final CheckoutOnlinePaymentPresenter.Listener strongListener = strongListener();
        if (strongListener != null)
        {
            strongListener.displayErrorAlert(message);
        }
    }

    private void completeOnlinePaymentCheckout(String tokenOrId, boolean newCardCheckout)
    {
        // The steps run in order: refresh the cart, reject it if it changed, then complete payment
        // with the token. Switching to uiQueue before onSuccess and onError means both listener
        // callbacks run on the UI queue. A failed refresh or the changed-cart rejection goes to
        // onError. The service's own result, success or failure, goes to onSuccess.
        shoppingCartService.refreshShoppingCart()
                .onSuccessReturn(validateNoImportantCheckoutInformationChanged())
                .onSuccessReturn(proceedWithOnlinePayment(tokenOrId, newCardCheckout))
                .observeOn(uiQueue)
                .onSuccess(navigateToOrderConfirmation())
                .onError(notifyCompleteCheckoutError());
    }

    private SCRATCHConsumer<SCRATCHOperationResult<Order>> navigateToOrderConfirmation()
    {
        // The operation result may still be a failure;
        // AnimateHideLoadingAndNavigateToOrderConfirmation decides between navigation and error
        // handling after the loading hide animation completes.
        return result -> {
            final CheckoutOnlinePaymentPresenter.Listener listener = strongListener();
            if (listener != null)
            {
                listener.setLoadingVisible(false, new AnimateHideLoadingAndNavigateToOrderConfirmation(this, result, listener));
            }
        };
    }

    @Override
    public void showTransferToVoilaDialog(String storePhoneNumber)
    {
    }

    private SCRATCHFunction<Cart, SCRATCHPromise<SCRATCHOperationResult<Order>>> proceedWithOnlinePayment(String tokenOrId, boolean newCardCheckout)
    {
        // The refreshed cart only gates this step and is not passed on; the service call depends
        // only on the token or id and the new-card flag.
        return cart -> checkoutService.completeOnlinePaymentCheckout(tokenOrId, newCardCheckout);
    }

    private void handleCompleteCheckoutError(SCRATCHOperationResult<Order> result, CheckoutOnlinePaymentPresenter.Listener listener)
    {
        // Only the first error decides the outcome. The checks run in order: mapped payment codes,
        // then an expired timeslot, then an unexpected service error, then everything else. For
        // example, CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_EXPIRED is in the mapping and shows the
        // credit card issue dialog with the card-expired text.
        final SCRATCHOperationError error = SCRATCHCollectionUtils.first(result.getErrors());
        if (paymentErrorMessageMapping.containsKey(error.getCode()))
        {
            listener.displayCreditCardValidationFailedDialog(new ThemedPopupViewDataImpl(localizedStringSource.get(LocalizedString.GENERIC_WARNING),
                    paymentErrorMessageMapping.get(error.getCode()), LocalImageKey.CHECKOUT_PAYMENT_CREDIT_CARD_ISSUE, true));
        }
        else if (error.getCode() == ErrorConstants.CHECKOUT_RESERVATION_TIMESLOT_EXPIRED)
        {
            displayTimeSlotExpiredDialog(listener);
        }
        else if (error.getCode() == ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNEXPECTED_OVERTURE_ERROR)
        {
            displayCriticalErrorDialog(listener);
        }
        else
        {
            // Any code not matched above falls back to a plain internal-error alert, which leaves
            // the user on the payment screen.
            listener.displayErrorAlert(localizedStringSource.get(LocalizedString.INTERNAL_ERROR));
        }
    }

    private void displayTimeSlotExpiredDialog(CheckoutOnlinePaymentPresenter.Listener listener)
    {
        // This dialog is given no dialog listener, so unlike the critical dialogs below, closing
        // it does not exit checkout.
        listener.displayTimeSlotExpiredDialog(new ThemedPopupViewDataImpl.Builder()
                .image(LocalImageKey.CHECKOUT_TIMESLOT_EXPIRED)
                .title(localizedStringSource.get(LocalizedString.GENERIC_WARNING))
                .content(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_CHECKOUT_TIMESLOT_EXPIRED))
                .build());
    }

    private void displayCriticalErrorDialog(CheckoutOnlinePaymentPresenter.Listener listener)
    {
        listener.displayCriticalErrorDialog(new ThemedPopupViewDataImpl.Builder()
                .image(LocalImageKey.CHECKOUT_PAYMENT_FATAL_ERROR)
                .title(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_FATAL_ERROR_TITLE))
                .content(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_FATAL_ERROR_MESSAGE))
                .build(), new DialogListenerWithDismissAction<CheckoutOnlinePaymentPresenter>(this)
        {
            @Override
            public void onDismissAction(CheckoutOnlinePaymentPresenter presenter)
            {
                // Dismissing the critical error dialog always leaves checkout, using the listener
                // passed in when the dialog was built.
                listener.exitCheckout();
            }
        });
    }

    private void displayCheckoutInformationChangedErrorDialog(CheckoutOnlinePaymentPresenter.Listener listener)
    {
        // Uses the same critical dialog as unexpected service errors, with changed-externally
        // text; dismissing it also exits checkout, since the cart no longer matches the one the
        // user reviewed.
        listener.displayCriticalErrorDialog(new ThemedPopupViewDataImpl.Builder()
                .image(LocalImageKey.CHECKOUT_PAYMENT_FATAL_ERROR)
                .title(localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_CHANGED_EXTERNALLY_TITLE))
                .content(localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_CHANGED_EXTERNALLY_MESSAGE))
                .build(), new DialogListenerWithDismissAction<CheckoutOnlinePaymentPresenter>(this)
        {
            @Override
            public void onDismissAction(CheckoutOnlinePaymentPresenter presenter)
            {
                listener.exitCheckout();
            }
        });
    }

    @Override
    public void trackScreenView()
    {
        // Records the screen view only; it has no effect on the checkout flow.
        analyticsService.trackScreenView(Screen.CheckoutOnlinePayment);
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AnimateHideLoadingAndNavigateToOrderConfirmation extends AnimationListener<CheckoutOnlinePaymentPresenterImpl>
    {
        /**
         * Result and listener are held until the hide animation completes, so navigation never
         * starts while the loading indicator is still animating out.
         */
        private final SCRATCHOperationResult<Order> result;
        private final CheckoutOnlinePaymentPresenter.Listener listener;

        AnimateHideLoadingAndNavigateToOrderConfirmation(CheckoutOnlinePaymentPresenterImpl presenter, SCRATCHOperationResult<Order> result,
                CheckoutOnlinePaymentPresenter.Listener listener)
        {
            super(presenter);
            this.result = result;
            this.listener = listener;
        }

        @Override
        public void onCompleted(CheckoutOnlinePaymentPresenterImpl presenter)
        {
            // A successful result navigates with view data built from the placed order; a failed
            // result goes through handleCompleteCheckoutError on the presenter received in
            // onCompleted.
            if (result.isSuccess())
            {
                listener.navigateToOrderConfirmation(new OrderConfirmationViewDataImpl(result.getSuccessValue()));
            }
            else
            {
                presenter.handleCompleteCheckoutError(result, listener);
            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AnimateHideLoadingAndDisplayError extends AnimationListener<CheckoutOnlinePaymentPresenterImpl>
    {
        /**
         * Holds a rejection from the completion chain until the loading indicator has finished
         * hiding.
         */
        private final SCRATCHOperationError error;
        private final CheckoutOnlinePaymentPresenter.Listener listener;

        AnimateHideLoadingAndDisplayError(SCRATCHOperationError error, CheckoutOnlinePaymentPresenter.Listener listener, CheckoutOnlinePaymentPresenterImpl presenter)
        {
            super(presenter);
            this.error = error;
            this.listener = listener;
        }

        @Override
        public void onCompleted(CheckoutOnlinePaymentPresenterImpl presenter)
        {
            // Only the cart-changed rejection gets its own dialog, which exits checkout. A failed
            // cart refresh or any other rejection shows the generic completing-checkout alert
            // through displayErrorAlert.
            if (error.getCode() == ErrorConstants.CHECKOUT_FAILED_IMPORTANT_INFORMATION_CHANGED_EXTERNALLY)
            {
                presenter.displayCheckoutInformationChangedErrorDialog(listener);
            }
            else
            {
                final String errorMessage = presenter.localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT);
                presenter.displayErrorAlert(errorMessage);
            }
        }
    }
}

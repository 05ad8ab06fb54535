/*
 * Runs the checkout payment step by owning the footer, disclaimer, payment-method and payment-type
 * child presenters and passing view events between them. It registers itself as parent of the
 * footer and the disclaimer, and sets each of them up when its view attaches. When its own view
 * attaches, it copies the checkout service's payment-loading and payment-method-visibility streams
 * onto that view. One acceptance flag, flipped from the disclaimer, gates the footer action: while
 * it is false the action shows an error alert. Once it is true, the action takes the current cart
 * and opens the review step after the loading indicator hides.
 */
package com.pelranex.presenter.payment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.payment.CheckoutPaymentPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.presenter.review.CheckoutContextImpl;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentPresenterImpl extends PresenterImpl<CheckoutPaymentPresenter.Listener> implements CheckoutPaymentPresenter, ShoppingCartFooterPresenter.Parent, CheckoutPaymentDisclaimerPresenter.Parent {
    private static final String TAG = CheckoutPaymentPresenterImpl.class.getName();

    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;
    private final ShoppingCartFooterPresenter footerPresenter;
    private final CheckoutPaymentDisclaimerPresenter checkoutPaymentDisclaimerPresenter;
    private final CheckoutPaymentMethodsPresenter paymentMethodsPresenter;
    private final CheckoutPaymentTypesPresenter paymentTypesPresenter;
    private final ShoppingCartService shoppingCartService;
    private final AnalyticsService analyticsService;

    /**
     * Starts false, so the footer action shows the disclaimer error until the user toggles once.
     * Each call to onModalitiesAcceptanceToggled flips it, so two toggles bring it back to false.
     */
    private boolean areModalitiesAccepted = false;

    /**
     * Package-private, so instances come from the matching Itch provider.
     */
    CheckoutPaymentPresenterImpl(CheckoutService checkoutService,
                                 LocalizedStringSource localizedStringSource,
                                 ShoppingCartFooterPresenter footerPresenter,
                                 CheckoutPaymentDisclaimerPresenter checkoutPaymentDisclaimerPresenter,
                                 CheckoutPaymentMethodsPresenter paymentMethodsPresenter,
                                 CheckoutPaymentTypesPresenter paymentTypesPresenter,
                                 ShoppingCartService shoppingCartService,
                                 AnalyticsService analyticsService,
                                 SCRATCHDispatchQueue queue) {
        super(queue);
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
        this.footerPresenter = footerPresenter;
        this.checkoutPaymentDisclaimerPresenter = checkoutPaymentDisclaimerPresenter;
        this.paymentMethodsPresenter = paymentMethodsPresenter;
        this.paymentTypesPresenter = paymentTypesPresenter;
        this.shoppingCartService = shoppingCartService;
        this.analyticsService = analyticsService;

        // Only the footer and the disclaimer get this presenter as parent, so only their
        // attachments reach onChildPresenterAttachedListener. The methods and types presenters are
        // exposed through getters but never registered here.
        footerPresenter.registerParent(this);
        checkoutPaymentDisclaimerPresenter.registerParent(this);
    }

    @Override
    public void onChildPresenterAttachedListener(ChildPresenter childPresenter) {
        // Uses reference identity against the injected children, so any other child passed in is
        // ignored. The footer is told its next step is placing the order and gets the
        // review-and-pay title.
        if (childPresenter == footerPresenter) {
            footerPresenter.setNextCheckoutStep(ShoppingCartFooterPresenter.CheckoutStep.PLACE_ORDER);
            footerPresenter.getListener().setButtonTitle(localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PAY));
        } else if (childPresenter == checkoutPaymentDisclaimerPresenter) {
            // Replays the current acceptance flag, so a disclaimer view that attaches again, after
            // a toggle, shows the right checkbox state.
            checkoutPaymentDisclaimerPresenter.getListener().setModalitiesChecked(areModalitiesAccepted);
        }
    }

    @Override
    public void attachListener(CheckoutPaymentPresenter.Listener listener) {
        // The base class attaches the listener first, so the subscriptions below have a listener
        // to deliver to. Both subscriptions are set up again on each attach.
        super.attachListener(listener);
        subscribeToPaymentLoading();
        subscribeToPaymentVisibility();
    }

    private void subscribeToPaymentLoading() {
        SCRATCHLogger.d(TAG, "Subscribing to payment loading");

        // The callback holds its parent weakly and receives the listener from safeObserve. Passing
        // null as the animation listener means nothing runs when the indicator finishes, unlike
        // the hide in navigateToReview.
        safeObserve(checkoutService.isPaymentLoading(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutPaymentPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Boolean isLoading, @Nonnull CheckoutPaymentPresenterImpl parent) {
                listener.setLoadingVisible(isLoading, null);
            }
        }, this);
    }

    private void subscribeToPaymentVisibility() {
        SCRATCHLogger.d(TAG, "Subscribing to payment visibility");

        safeObserve(checkoutService.getPaymentMethodVisibility(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutPaymentPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Boolean isVisible, @Nonnull CheckoutPaymentPresenterImpl parent) {
                listener.setPaymentMethodSectionVisible(isVisible);
            }
        }, this);
    }

    @Nonnull
    @Override
    public ShoppingCartFooterPresenter getShoppingCartFooterPresenter() {
        return footerPresenter;
    }

    @Override
    public void performFooterAction() {
        // Tracked before the acceptance check, so a tap rejected by the disclaimer still counts as
        // going to review.
        analyticsService.trackCheckoutGoToReview();
        SCRATCHLogger.d(TAG, "Footer action triggered from Payment screen");
        // May be null once the view is gone. The acceptance check and the cart load below still
        // run, and only the view calls are skipped.
        Listener listener = strongListener();
        if (!areModalitiesAccepted) {
            if (listener != null) {
                listener.displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_NOT_ACCEPTED_ERROR));
            }
        } else {
            if (listener != null) {
                listener.setLoadingVisible(true, null);
            }
            // Takes only the first cart emission, wraps it in a promise, and on success hands that
            // cart to navigateToReview.
            SCRATCHPromise.<Cart>fromSingle(shoppingCartService.shoppingCart().first())
                    .onSuccess(this::navigateToReview);
        }
    }

    /**
     * Records payment info and checkout progress step 3 for the cart, then hides the loading
     * indicator. Navigation happens in the hide animation's completion, so the review screen opens
     * after the indicator is gone. With no view attached, the analytics are still recorded but
     * nothing navigates.
     */
    private void navigateToReview(Cart cart) {
        analyticsService.trackAddPaymentInfo(cart);
        analyticsService.trackCheckoutProgress(3, cart);
        Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(false, new AnimationListener<CheckoutPaymentPresenterImpl>(this) {
                @Override
                public void onCompleted(CheckoutPaymentPresenterImpl presenter) {
                    // Uses the listener captured above, not the presenter argument. The review
                    // context starts from the same cart that was tracked.
                    listener.navigateToCheckoutReview(CheckoutContextImpl.builder().initialCart(cart).build());
                }
            });
        }
    }

    @Nonnull
    @Override
    public CheckoutPaymentDisclaimerPresenter getCheckoutPaymentDisclaimerPresenter() {
        return checkoutPaymentDisclaimerPresenter;
    }

    @Nonnull
    @Override
    public CheckoutPaymentMethodsPresenter getPaymentMethodsPresenter() {
        return paymentMethodsPresenter;
    }

    /**
     * Only records the back event. Screen navigation is left to the caller.
     */
    @Override
    public void backPressed() {
        analyticsService.trackCheckoutGoBack();
    }

    @Nonnull
    @Override
    public CheckoutPaymentTypesPresenter getPaymentTypesPresenter() {
        return paymentTypesPresenter;
    }

    /**
     * Flips the flag and pushes the new value to both the disclaimer's checkbox and this view's
     * modalities section. For example, starting from false, one toggle shows the checkbox checked
     * and the section visible, and the next footer action proceeds to load the cart.
     */
    @Override
    public void onModalitiesAcceptanceToggled() {
        areModalitiesAccepted = !areModalitiesAccepted;
        checkoutPaymentDisclaimerPresenter.getListener().setModalitiesChecked(areModalitiesAccepted);

        Listener listener = strongListener();
        if (listener != null) {
            listener.setModalitiesCheckedSectionVisible(areModalitiesAccepted);
        }
    }

    @Override
    public void trackScreenView() {
        // Records the payment screen in analytics. The caller decides when a view counts.
        analyticsService.trackScreenView(Screen.CheckoutPayment);
    }

}

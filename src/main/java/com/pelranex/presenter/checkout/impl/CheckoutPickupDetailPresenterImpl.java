/*
 * Manages the checkout pickup contact fields: first name, last name, email and phone. It seeds
 * them from the cart's customer, checks each field as the user edits it, and sends the customer
 * details to the checkout service when every field is valid and differs from what the cart held.
 * personalDetailViewData is the editable working copy and originalPersonalDetailViewData is the
 * snapshot from the last cart. Their difference drives needsPersonalDetailUpdate and tryToSave.
 * Each field check copies the listener's current text into the working copy and shows the matching
 * warning. A check made with duringTyping false then tries to save.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.controller.viewdata.impl.PersonalDetailViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.FieldVerificationType;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutPickupDetailPresenterImpl extends ChildPresenterImpl<CheckoutPickupDetailPresenter.Listener, CheckoutPickupDetailPresenter.Parent>
        implements CheckoutPickupDetailPresenter {

    /**
     * Maximum field lengths, exposed to callers through the getMax...Length getters at the end of
     * the class.
     */
    private static final int MAX_EMAIL_LENGTH = 50;
    private static final int MAX_FIRST_NAME_LENGTH = 30;
    private static final int MAX_LAST_NAME_LENGTH = 30;
    private static final int MAX_PHONE_NUMBER_LENGTH = 26;

    private final CheckoutService checkoutService;
    private final ShoppingCartService shoppingCartService;
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;

    /**
     * Working copy of the fields. The check methods change it field by field, and
     * initializeWithData replaces it when a cart with a customer arrives.
     */
    private PersonalDetailViewDataImpl personalDetailViewData = new PersonalDetailViewDataImpl();
    /**
     * Snapshot of the last cart's customer. It is kept as a separate object so that edits to the
     * working copy never change it.
     */
    private PersonalDetailViewData originalPersonalDetailViewData = new PersonalDetailViewDataImpl();


    public CheckoutPickupDetailPresenterImpl(CheckoutService checkoutService,
                                             ShoppingCartService shoppingCartService,
                                             SCRATCHDispatchQueue dispatchQueue,
                                             LocalizedStringSource localizedStringSource,
                                             AnalyticsService analyticsService) {
        super(dispatchQueue);
        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
        this.localizedStringSource=localizedStringSource;
        this.analyticsService = analyticsService;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);

        // Pushes the current working copy before the cart stream delivers anything, so the view is
        // filled at once. On a fresh presenter this is empty view data.
        notifyListenerWithCustomerInfo();

        safeObserve(shoppingCartService.shoppingCart(), new SafeListenerCallbackWithWeakParent<Cart, CheckoutPickupDetailPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart cart, @Nonnull CheckoutPickupDetailPresenterImpl presenter) {
                presenter.handleNewCart(cart);
            }
        }, this);
    }

    private void handleNewCart(@Nonnull Cart cart) {

        // When there is no customer, only the snapshot is reset. The working copy keeps what the
        // user has typed and is sent to the listener again.
        if (cart.customer() != null) {
            initializeWithData(cart);
        } else {
            originalPersonalDetailViewData = new PersonalDetailViewDataImpl();
            notifyListenerWithCustomerInfo();
        }
    }

    private void notifyListenerWithCustomerInfo() {
        Listener listener = strongListener();
        if (listener != null) {
            listener.setPersonalDetail(personalDetailViewData);
        }
    }

    private void initializeWithData(Cart cart) {

        // Two separate calls give two distinct objects. With a single shared object, edits would
        // also change the snapshot, and needsPersonalDetailUpdate would stay false.
        personalDetailViewData = makePersonalDetailViewData(cart);
        originalPersonalDetailViewData = makePersonalDetailViewData(cart);

        Listener listener = strongListener();
        if (listener != null) {
            listener.setPersonalDetail(personalDetailViewData);
        }
    }

    private PersonalDetailViewDataImpl makePersonalDetailViewData(Cart cart) {

        Cart.Customer customer = cart.customer();
        if (customer != null) {
            return new PersonalDetailViewDataImpl(customer.firstName(),
                    customer.lastName(),
                    customer.email(),
                    customer.phone());
        }
        // Empty view data is returned when the cart carries no customer.
        return new PersonalDetailViewDataImpl();
    }

    @Nonnull
    @Override
    public FieldVerificationType checkFirstNameValidity(boolean duringTyping) {

        // When no listener is attached, the stored first name is validated unchanged and no
        // warning is shown.
        Listener listener = strongListener();
        if (listener != null) {
            personalDetailViewData.setFirstName(listener.getFirstName()); // In case text has changed
            listener.setFirstNameFieldWarning(personalDetailViewData.isFirstNameValid(duringTyping));
        }
        // Checks made while typing only validate. A finished edit also attempts a save, which goes
        // ahead only if every field is valid and something changed.
        if(!duringTyping){
            // Try to save if valid
            tryToSave();
        }
        // The result is recomputed after the possible save, using the same duringTyping flag as
        // the warning shown above.
        return personalDetailViewData.isFirstNameValid(duringTyping);
    }

    @Nonnull
    @Override
    public FieldVerificationType checkLastNameValidity(boolean duringTyping) {

        // Same flow as checkFirstNameValidity, applied to the last name.
        Listener listener = strongListener();
        if (listener != null) {

            personalDetailViewData.setLastName(listener.getLastName()); // In case text has changed
            listener.setLastNameFieldWarning(personalDetailViewData.isLastNameValid(duringTyping));
        }
        if (!duringTyping) {
            // Try to save if valid
            tryToSave();
        }
        return personalDetailViewData.isLastNameValid(duringTyping);
    }

    @Nonnull
    @Override
    public FieldVerificationType checkEmailValidity(boolean duringTyping) {

        // Same flow as checkFirstNameValidity, applied to the email.
        Listener listener = strongListener();
        if (listener != null) {

            personalDetailViewData.setEmail(listener.getEmail()); // In case text has changed
            listener.setEmailFieldWarning(personalDetailViewData.isEmailValid(duringTyping));
        }
        if (!duringTyping) {
            // Try to save if valid
            tryToSave();
        }
        return personalDetailViewData.isEmailValid(duringTyping);
    }

    @Nonnull
    @Override
    public FieldVerificationType checkPhoneNumberValidity(boolean duringTyping) {

        // Same flow as checkFirstNameValidity, applied to the phone number.
        Listener listener = strongListener();
        if (listener != null) {

            personalDetailViewData.setPhoneNumber(listener.getPhoneNumber()); // In case text has changed
            listener.setPhoneNumberFieldWarning(personalDetailViewData.isPhoneNumberValid(duringTyping));
        }
        if (!duringTyping) {
            // Try to save if valid
            tryToSave();
        }
        return personalDetailViewData.isPhoneNumberValid(duringTyping);
    }

    @Override
    public boolean checkFieldsValidity() {

        boolean checkState = true;

        // All four checks run even after one fails, so every field gets its warning. Only ERROR
        // fails the form. For example, if only the last name returns ERROR, the method returns
        // false. Each call passes false, so each one may also call tryToSave.
        if (checkFirstNameValidity(false) == FieldVerificationType.ERROR) {
            checkState = false;
        }

        if (checkLastNameValidity(false) == FieldVerificationType.ERROR) {
            checkState = false;
        }

        if (checkEmailValidity(false) == FieldVerificationType.ERROR) {
            checkState = false;
        }

        if (checkPhoneNumberValidity(false) == FieldVerificationType.ERROR) {
            checkState = false;
        }

        return checkState;
    }

    @Override
    public boolean needsPersonalDetailUpdate() {
        // Relies on PersonalDetailViewData equality, so any field differing from the cart snapshot
        // counts as a pending update.
        return !personalDetailViewData.equals(originalPersonalDetailViewData);
    }

    @Override
    public PersonalDetailViewData getPersonalDetailViewData() {
        // Returns the working copy itself, so later edits made through the check methods show up
        // in the returned object.
        return personalDetailViewData;
    }

    private void tryToSave(){
        // Save if valid and if needs update
        if (personalDetailViewData.isValid() && needsPersonalDetailUpdate()) {
            // Both phone values go through defaultString, so a null phone on each side counts as
            // unchanged. The analytics event fires when the phone differs from the cart's, for
            // example when the cart had no phone and the user entered one.
            String originalPhoneNumber = SCRATCHStringUtils.defaultString(originalPersonalDetailViewData.getPhoneNumber());
            String newPhoneNumber = SCRATCHStringUtils.defaultString(personalDetailViewData.getPhoneNumber());
            if (!newPhoneNumber.equals(originalPhoneNumber)) {
                analyticsService.trackCheckoutPersonalPhoneAdded();
            }
            // The customer is built from the working copy as it stands at this moment.
            CartImpl.CustomerImpl customer = CartImpl.CustomerImpl.builder()
                    .firstName(personalDetailViewData.getFirstName())
                    .lastName(personalDetailViewData.getLastName())
                    .email(personalDetailViewData.getEmail())
                    .phone(personalDetailViewData.getPhoneNumber())
                    .build();

            // Only the first result is observed, and errors are shown through the listener. The
            // snapshot is not updated here; it changes only when the cart stream emits a new cart.
            safeObserve(checkoutService.updateCartPersonalDetails(customer).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutPickupDetailPresenterImpl>() {
                @Override
                protected void onEvent(@Nonnull final Listener listener, @Nonnull final SCRATCHOperationResult<Cart> response, @Nonnull final CheckoutPickupDetailPresenterImpl presenter) {
                    if (response.hasErrors()) {
                        listener.displayError(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_PICKUP_DETAILS_UPDATE_ERROR));
                    }
                }
            }, this);
        }
    }

    /**
     * Returns the maximum email length defined at the top of the class.
     */
    @Override
    public int getMaxEmailLength() {
        return MAX_EMAIL_LENGTH;
    }

    @Override
    public int getMaxFirstNameLength() {
        return MAX_FIRST_NAME_LENGTH;
    }

    @Override
    public int getMaxLastNameLength() {
        return MAX_LAST_NAME_LENGTH;
    }

    @Override
    public int getMaxPhoneNumberLength() {
        return MAX_PHONE_NUMBER_LENGTH;
    }
}

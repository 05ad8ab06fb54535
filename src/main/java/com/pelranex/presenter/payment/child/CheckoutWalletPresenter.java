package com.pelranex.presenter.payment.child;

import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentOptionViewData;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentTermsConditionsViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Presenter for the checkout wallet section, allowing the user to decide if they want to pay with a saved credit card or a new card
 */
@ParametersAreNonnullByDefault
public interface CheckoutWalletPresenter extends ChildPresenter<CheckoutWalletPresenter.Listener, CheckoutWalletPresenter.Parent> {

    /**
     * Gets the card token of the credit card selected by the customer. This is an encoded string representing the customer's credit card
     *
     * @return The card token of the selected credit card
     */
    String getSelectedCardToken();

    /**
     * Handle what happens when the action from the error view is tapped by the user
     */
    void retry();

    /**
     * Handle when the option selected is changed
     * @param option the selected option
     */
    void selectOption(int option);

    /**
     * setAcceptTermsAndConditionsChecked
     * Sets the terms and conditions check status
     * @param value
     */
    void setAcceptTermsAndConditionsChecked(boolean value);

    /**
     * areTermsAndConditionsAccepted
     * If the terms and condition is accepted by customer
     * @return true if accepted
     */
    boolean areTermsAndConditionsAccepted();

    /**
     * hasNewCardSelected
     * if it is a new card selected to pay or a previously registered card
     * @return true if a new card is selected
     */
    boolean hasNewCardSelected();


    /**
     * View callbacks for the wallet section. displaySavedCreditCards also tells the view to hide
     * the spinner placeholder, so showPlaceholders has to be called again before any reload. The
     * index passed to selectOption refers to the list last given to displaySavedCreditCards.
     * setNewCardSectionVisible animates the change and reports completion through the
     * AnimationListener, so anything that depends on the section being visible, such as
     * moveFocusToNewCardSection, should wait for that callback.
     */
    @ParametersAreNonnullByDefault
    interface Listener {

        /**
         * displayError
         * Display the error retry view
         * @param errorMessage the string to display
         */
        void displayError(@Nonnull String errorMessage);

        /**
         * displaySavedCreditCards
         * Displays the credit card options and informs the UI the spinner placeholder should be hidden
         * @param options The list of options to display
         */
        void displaySavedCreditCards(@Nonnull List<CheckoutOnlinePaymentOptionViewData> options);

        /**
         * selectOption
         * Mark an option as selected
         * @param optionIndex the index of the option to select
         */
        void selectOption(int optionIndex);

        /**
         * setNewCardSectionVisible
         * Present or hide the new card section
         * @param visible flag indicating if the section should be visible
         * @param animationListener the listener for the animation completion
         */
        void setNewCardSectionVisible(boolean visible, AnimationListener animationListener);

        /**
         * moveFocusToNewCardSection
         * Perform scroll and presents keyboard
         */
        void moveFocusToNewCardSection();

        /**
         * Displays the termsAndConditions section
         * @param termsAndConditionsViewData the presentation model to display in the section
         */
        void displayTermsAndConditions(@Nonnull CheckoutOnlinePaymentTermsConditionsViewData termsAndConditionsViewData);

        /**
         * Display placeholders
         */
        void showPlaceholders();

    }

    /**
     * Holds nothing beyond ChildPresenter.Parent; the wallet child does not report any events to
     * its parent.
     */
    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
    }

}

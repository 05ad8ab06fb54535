/*
 * Contract for a child presenter that drives a cart footer. It pushes totals rows, a button title,
 * the button's enabled state and transfer buttons to its Listener, and it hands the footer's
 * button press up to its Parent. It also holds a checkout step. The implementation reads that step
 * when a listener attaches, and uses it to choose the button title.
 */
package com.pelranex.presenter.shoppinglists;

import com.pelranex.presenter.ChildPresenter;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ShoppingCartFooterPresenter extends ChildPresenter<ShoppingCartFooterPresenter.Listener, ShoppingCartFooterPresenter.Parent> {

    void performAction();

    @ParametersAreNonnullByDefault
    void setNextCheckoutStep(CheckoutStep nextStep);

    CheckoutStep getNextCheckoutStep();

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {

        void performFooterAction();
    }

    @ParametersAreNonnullByDefault
    interface Listener {
        void displayTotals(@Nonnull List<ShoppingCartFooterLineViewData> lines);
        void setButtonTitle(@Nonnull String buttonTitle);
        void setActionButtonEnabled(boolean enabled);
        void setTransferButtonsViewModel(@Nonnull TransferButtonsViewModel transferButtonsViewModel);
    }

    /**
     * The implementation starts at INITIAL. It gives PLACE_ORDER, CHECKOUT and CONFIRM their own
     * titles, and every other step falls back to the go-to-payment title.
     */
    enum CheckoutStep {
        INITIAL,
        CHECKOUT,
        CONFIRM,
        PAYMENT_OPTIONS,
        PLACE_ORDER;
    }
}

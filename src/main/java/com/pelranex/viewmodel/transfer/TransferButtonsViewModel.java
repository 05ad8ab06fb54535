/*
 * Defines the transfer buttons view model contract: a left and a right button plus a style for the
 * right one, with navigation going through the transfer navigation delegate. The nested Context
 * bundles the inputs a concrete model needs: the source, an optional period, postal code or recipe
 * id, and the navigation proxy. Each of the three factories fills exactly one optional value and
 * leaves the other two null, so consumers can branch on which getter is non-null. The public
 * constructor accepts any mix.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.viewmodel.ScreenNavigationViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@ReturnValueAreNonnullByDefault
public abstract class TransferButtonsViewModel extends ScreenNavigationViewModel<TransferButtonsNavigationDelegate> implements ComponentViewModel {
    /**
     * Declared non-null; the generated base reads these from fields that validateNonnull reports
     * when they are missing.
     */
    @Nonnull
    public abstract ButtonViewModel getLeftTransferButton();
    @Nonnull
    public abstract ButtonViewModel getRightTransferButton();
    @Nonnull
    public abstract TransferButtonStyle getRightTransferButtonStyle();

    @FieldsAndParametersAreNonnullByDefault
    public static class Context {
        /**
         * Apart from the proxy, this is the only value that is required.
         */
        private final TransferButtonsSource source;
        @Nullable
        private final MealPlannerPeriodCore period;
        @Nullable
        private final String shippingAddressPostalCode;
        @Nullable
        private final String recipeId;
        /**
         * The proxy is stored rather than a raw delegate, so navigation goes through its weak
         * reference and tolerates a released screen.
         */
        private final TransferButtonsNavigationDelegateProxy navigationDelegateProxy;

        public Context(@Nonnull TransferButtonsSource source,
                       @Nullable MealPlannerPeriodCore period,
                       @Nullable String shippingAddressPostalCode,
                       @Nullable String recipeId,
                       @Nonnull TransferButtonsNavigationDelegateProxy navigationDelegateProxy) {
            this.source = source;
            this.period = period;
            this.shippingAddressPostalCode = shippingAddressPostalCode;
            this.recipeId = recipeId;
            this.navigationDelegateProxy = navigationDelegateProxy;
        }

        /**
         * Example: buildForPostalCode(CART, code, proxy) yields a context whose period and
         * recipeId are both null.
         */
        public static Context buildForPostalCode(TransferButtonsSource source,
                                         @Nullable String shippingAddressPostalCode,
                                         TransferButtonsNavigationDelegateProxy navigationDelegateProxy) {
            return new Context(source, null, shippingAddressPostalCode, null, navigationDelegateProxy);
        }

        public static Context buildForPeriod(TransferButtonsSource source,
                                         @Nullable MealPlannerPeriodCore period,
                                         TransferButtonsNavigationDelegateProxy navigationDelegateProxy) {
            // The period may itself be null, leaving a context with no optional value set at all.
            return new Context(source, period, null, null, navigationDelegateProxy);
        }

        public static Context buildForRecipeId(TransferButtonsSource source,
                                         @Nullable String recipeId,
                                         TransferButtonsNavigationDelegateProxy navigationDelegateProxy) {
            // Only recipeId is set, and it may also be null.
            return new Context(source, null, null, recipeId, navigationDelegateProxy);
        }

        @Nonnull
        public TransferButtonsSource getSource() {
            return source;
        }

        @Nullable
        public MealPlannerPeriodCore getPeriod() {
            return period;
        }

        @Nullable
        public String getShippingAddressPostalCode() {
            return shippingAddressPostalCode;
        }

        @Nullable
        public String getRecipeId() {
            return recipeId;
        }

        public TransferButtonsNavigationDelegateProxy getNavigationDelegateProxy() {
            return navigationDelegateProxy;
        }
    }
}

/*
 * Builds the footer rows for a cart in a fixed order: item count, subtotal, discount, assembly and
 * other additional fees, delivery, GST and PST taxes, deposit fees, then total. Fees, delivery and
 * taxes are read only from the first shipment. Each money row is passed through the currency
 * formatter and given a localized title. A fee with a nonzero amount and a display name, but
 * without the assembly name, is shown under that display name and is also reported as unknown to
 * the error reporting service. Only the item count row and the total row are sticky.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.context.CultureHelper;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.LocalizableString;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterTotalsReader;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.ErrorReportingService;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.ArrayList;
import java.util.List;

@ReturnValuesAreNonnullByDefault
@FieldsAndParametersAreNonnullByDefault
public class ShoppingCartFooterTotalsReaderImpl implements ShoppingCartFooterTotalsReader {

    /**
     * Tax codes and fee names are matched with exact, case-sensitive equals. A tax code other than
     * these two produces no row.
     */
    private static final String GST_TAX_CODE = "GST";
    private static final String PST_TAX_CODE = "PST";
    private static final String ASSEMBLY_FEES_NAME = "PreparationFee";
    private static final String DEPOSIT_FEE_NAME = "Deposit";

    private final CurrencyFormatter currencyFormatter;
    private final LocalizedStringSource localizedStringSource;
    private final ErrorReportingService errorReportingService;

    public ShoppingCartFooterTotalsReaderImpl(CurrencyFormatter currencyFormatter, LocalizedStringSource localizedStringSource, ErrorReportingService errorReportingService) {
        this.currencyFormatter = currencyFormatter;
        this.localizedStringSource = localizedStringSource;
        this.errorReportingService = errorReportingService;
    }

    @Override
    public List<ShoppingCartFooterLineViewData> getTotals(Cart cart, String language) {
        return makeFooterLines(cart, language);
    }

    /**
     * The order of these calls is the display order, so moving a call moves its row.
     */
    private List<ShoppingCartFooterLineViewData> makeFooterLines(Cart cart, String language) {
        List<ShoppingCartFooterLineViewData> footerLines = new ArrayList<>();
        addNumberOfItemLine(cart, footerLines);
        addSubtotalLine(cart, footerLines);
        addDiscountTotalLine(cart, footerLines);
        addAssemblyFeeLine(cart, footerLines, language);
        addDeliveryLine(cart, footerLines);
        addTaxLines(cart, footerLines);
        addDepositFee(cart, footerLines);
        addTotalLine(cart, footerLines);
        return footerLines;
    }

    private void addTotalLine(Cart cart, List<ShoppingCartFooterLineViewData> footerLines) {
        // Uses the cart's own total value rather than summing the rows above it.
        addFooterLine(footerLines, cart.total(), LocalizedString.SHOPPING_CART_FOOTER_TOTAL, true);
    }

    private void addSubtotalLine(Cart cart, List<ShoppingCartFooterLineViewData> footerLines) {
        addFooterLine(footerLines, cart.merchandiseTotal(), LocalizedString.SHOPPING_CART_FOOTER_SUBTOTAL, false);
    }

    private void addDiscountTotalLine(Cart cart, List<ShoppingCartFooterLineViewData> footerLines) {
        // The comparison is an exact zero check, so a discount of 0.0 adds no row. A discount of
        // 2.50 is negated and passed to the formatter as -2.50.
        if(cart.discountTotal() != 0.0){
            addFooterLine(footerLines, cart.discountTotal() * -1.0, LocalizedString.SHOPPING_CART_FOOTER_DISCOUNT, false);
        }
    }

    private void addNumberOfItemLine(Cart cart, List<ShoppingCartFooterLineViewData> footerLines) {
        // The count is shown as a plain integer string, not as currency; for example, 3 items
        // gives "3".
        String amount = String.valueOf(cart.itemCount());
        String title = localizedStringSource.get(LocalizedString.SHOPPING_CART_FOOTER_NUMBER_OF_ITEMS);

        footerLines.add(new ShoppingCartFooterLineViewDataImpl(title, amount, true));
    }

    private void addAssemblyFeeLine(Cart cart, List<ShoppingCartFooterLineViewData> footerLines, String language) {
        // Both the shipment list and the first shipment's fee list are checked for null or empty
        // before shipment 0 is indexed. Later shipments are ignored.
        if (!SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments())
                && !SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments().get(0).additionalFees())) {

            for (Cart.Shipment.AdditionalFees fees: cart.shipments().get(0).additionalFees()) {
                // The name is checked first, so a PreparationFee with a nonzero amount always gets
                // the fixed assembly title, even if it also has a display name. A zero-amount fee
                // adds nothing on either branch.
                if(!SCRATCHStringUtils.isNullOrEmpty(fees.name()) && fees.name().equals(ASSEMBLY_FEES_NAME) && fees.amount() != 0d) {
                    addFooterLine(footerLines, fees.amount(), LocalizedString.SHOPPING_CART_FOOTER_ASSEMBLY_FEES, false);
                } else if(fees.displayName() != null && fees.amount() != 0d) {
                    addFooterLocalizedStringLine(footerLines, fees.amount(), fees.displayName(), language);
                    // One error is reported per such row. Since totals are rebuilt for every
                    // distinct cart, the same fee is reported again on each rebuild.
                    recordUnknownAdditionalFeeError(fees);
                }
            }
        }
    }

    private void addTaxLines(Cart cart, List<ShoppingCartFooterLineViewData> footerLines) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments())
                && !SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments().get(0).taxes())) {

            for (Cart.Shipment.Tax tax: cart.shipments().get(0).taxes()) {
                // Taxes with an empty code or a zero total are skipped. A code such as "HST"
                // passes this check but matches neither constant, so localizedString stays null
                // and no row is added.
                if (!SCRATCHStringUtils.isNullOrEmpty(tax.code()) && tax.taxTotal() != 0.0) {
                    LocalizedString localizedString = null;
                    if (tax.code().equals(GST_TAX_CODE)) {
                        localizedString = LocalizedString.SHOPPING_CART_FOOTER_TAX_GST;
                    } else if (tax.code().equals(PST_TAX_CODE)) {
                        localizedString = LocalizedString.SHOPPING_CART_FOOTER_TAX_PST;
                    }
                    if(localizedString != null){
                        addFooterLine(footerLines, tax.taxTotal(), localizedString, false);
                    }
                }
            }
        }
    }

    private void addDepositFee(Cart cart, List<ShoppingCartFooterLineViewData> footerLines) {
        // Only the first shipment is considered. With no shipments, findFirst is empty and no
        // deposit row is added.
        Stream.of(cart.shipments())
                .findFirst()
                .flatMap(shipmentAllLineItemsDepositFees())
                .filter(depositFees -> depositFees > 0.0)
                .ifPresent(depositFees -> {
                    addFooterLine(footerLines, depositFees, LocalizedString.SHOPPING_CART_FOOTER_DEPOSIT_FEES, false);
                });
    }

    private Function<Cart.Shipment, Optional<Double>> shipmentAllLineItemsDepositFees() {
        // Collects every deposit fee from every line item of the shipment and adds them up. reduce
        // returns an empty Optional when there is nothing to add.
        return shipment -> Stream.of(shipment.lineItems())
                .flatMap(allLineItemsDepositFees())
                .reduce(sum());
    }

    private BiFunction<Double, Double, Double> sum() {
        return (a, b) -> a + b;
    }

    private Function<Cart.Shipment.LineItemDetail, Stream<Double>> allLineItemsDepositFees() {
        // Each deposit fee on a line is scaled by that line's quantity; for example, a 0.10
        // deposit with quantity 6 contributes 0.60 to the sum.
        return lineItem -> Stream.of(lineItem.additionalFees())
                .filter(onlyDepositFee())
                .map(totalDepositFee(lineItem.quantity()));
    }

    private Function<Cart.Shipment.AdditionalFees, Double> totalDepositFee(int quantity) {
        return additionalFees -> additionalFees.amount() * quantity;
    }

    private Predicate<Cart.Shipment.AdditionalFees> onlyDepositFee() {
        // Calls equals on the fee name, so fee names on line items must be non-null here.
        return additionalFees -> additionalFees.name().equals(DEPOSIT_FEE_NAME);
    }

    private void addDeliveryLine(Cart cart, List<ShoppingCartFooterLineViewData> footerLines) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments())) {
            Cart.Shipment shipment = cart.shipments().get(0);
            FulfillmentMethod fulfillmentMethod = shipment.fulfillmentMethod();

            // && binds tighter than ||, so a row is added when the shipment amount is nonzero, or
            // when the method name is exactly "Delivery" even with a zero amount. Free delivery
            // therefore shows a zero row, while a zero-amount shipment with any other method shows
            // none. defaultString keeps a null method name from reaching equals.
            if(shipment.amount() != 0 || fulfillmentMethod != null && SCRATCHStringUtils.defaultString(fulfillmentMethod.name()).equals("Delivery")){
                addFooterLine(footerLines, shipment.amount(), LocalizedString.SHOPPING_CART_FOOTER_DELIVERY_FEES, false);
            }
        }
    }

    private void addFooterLocalizedStringLine(List<ShoppingCartFooterLineViewData> footerLines, double amount, LocalizableString localizableString, String language) {
        String formattedAmount = currencyFormatter.formatCurrency(amount);
        // The title comes from the fee's own localizable display name in the requested language,
        // not from the localized string source.
        String title = CultureHelper.localizedValue(localizableString, language);

        footerLines.add(new ShoppingCartFooterLineViewDataImpl(title, formattedAmount, false));
    }

    /**
     * Used for every money row, so negative discounts go through the same formatter as positive
     * amounts.
     */
    private void addFooterLine(List<ShoppingCartFooterLineViewData> footerLines, double amount, LocalizedString titleLocalizedString, boolean isSticky) {
        String formattedAmount = currencyFormatter.formatCurrency(amount);
        String title = localizedStringSource.get(titleLocalizedString);

        footerLines.add(new ShoppingCartFooterLineViewDataImpl(title, formattedAmount, isSticky));
    }

    private  void recordUnknownAdditionalFeeError(Cart.Shipment.AdditionalFees fees) {
        // The message embeds the fee's string form, so the report shows whatever that
        // representation includes.
        String description = "Unknown additional fee recorded: " + fees;
        errorReportingService.reportShoppingCartFooterUnknownAdditionalFee(new SCRATCHError("ShoppingCart", ErrorConstants.SHOPPING_CART_FOOTER_UNKNOWN_ADDITIONAL_FEE, description, null));
    }
}

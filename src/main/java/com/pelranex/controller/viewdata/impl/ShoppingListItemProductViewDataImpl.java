/*
 * Wraps one cart line item as the view model for a shopping-list product row. Names, brand, size,
 * image, category, substitution and note are read from the line item and its product summary.
 * Prices come from the line item when the cart is the shopping cart, and from the separately
 * supplied price otherwise. The transient collaborators stay null after either constructor until
 * the matching injector fills them, so price formatting and the full-name logic need injection
 * first. Equality and hashing rest only on the product id, while isContentDifferent compares
 * quantity, checked state and the formatted prices to tell a changed row from a different one.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.ProductImpl;
import com.pelranex.model.ProductPrice;
import com.pelranex.model.ProductPriceV1;
import com.pelranex.model.ProductPriceV2;
import com.pelranex.service.CurrencyFormatter;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListItemProductViewDataImpl extends BaseProductViewData implements ShoppingListItemViewData, ShoppingListItemProductViewData {

    /**
     * These transient collaborators are set by ShoppingListItemProductViewDataImpl_ItchInjector
     * after construction and are skipped by Java serialization.
     */
    transient CurrencyFormatter currencyFormatter;
    transient LocalizedStringSource localizedStringSource;
    transient ConfigurationService configurationService;
    transient SCRATCHKeyValueStorage keyValueStorage;
    transient ApplicationContext applicationContext;

    @Nonnull
    private final Cart.Shipment.LineItemDetail lineItemDetail;

    @Nonnull
    private final ProductPriceV1 price;

    @Nonnull
    private final Cart cart;

    private final boolean isChecked;

    /**
     * Keeps the given line item, price and cart by reference, so later changes to them show
     * through this row.
     */
    public ShoppingListItemProductViewDataImpl(@Nonnull Cart.Shipment.LineItemDetail lineItemDetail, @Nonnull ProductPriceV1 price, @Nonnull Cart cart, boolean isChecked) {
        this.lineItemDetail = lineItemDetail;
        this.price = price;
        this.cart = cart;
        this.isChecked = isChecked;
    }

    /**
     * Builds a detached copy with a new quantity: the line item, price and cart each go through
     * their copy constructors, and only the copied line item gets itemCount. For example, copying
     * a row of quantity 2 with itemCount 5 gives a row whose getItemCount returns 5, while the
     * source still returns 2. The transient collaborators are not copied and need injecting again.
     */
    public ShoppingListItemProductViewDataImpl(@Nonnull ShoppingListItemProductViewDataImpl value, int itemCount) {
        CartImpl.ShipmentImpl.LineItemDetailImpl lineItemDetailCopy = new CartImpl.ShipmentImpl.LineItemDetailImpl(value.lineItemDetail);
        lineItemDetailCopy.setQuantity(itemCount);
        this.lineItemDetail = lineItemDetailCopy;
        this.price = new ProductPriceV1(value.price);
        this.cart = new CartImpl(value.cart);
        this.isChecked = value.isChecked;
    }

    /**
     * Product id is the key for equality, so two rows for the same product are equal whatever
     * their quantity.
     */
    private String getUniqueId() {
        return getProductId();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public boolean isContentDifferent(ShoppingListItemViewData shoppingListItemProductViewData) {
        // Any other ShoppingListItemViewData implementation always counts as different content.
        if (!(shoppingListItemProductViewData instanceof ShoppingListItemProductViewDataImpl)) {
            return true;
        }

        ShoppingListItemProductViewData oldData = getProductViewData();
        ShoppingListItemProductViewData newData = shoppingListItemProductViewData.getProductViewData();

        // Prices are compared as formatted strings, so a raw change that formats to the same text
        // is not reported, and two null strings count as equal.
        return newData.getItemCount() != oldData.getItemCount() ||
                shoppingListItemProductViewData.isChecked() != isChecked() ||
                !Objects.equals(newData.getRegularPrice(), oldData.getRegularPrice()) ||
                !Objects.equals(newData.getRegularSubtotalPrice(), oldData.getRegularSubtotalPrice()) ||
                !Objects.equals(newData.getSalesPrice(), oldData.getSalesPrice()) ||
                !Objects.equals(newData.getSaleSubtotalPrice(), oldData.getSaleSubtotalPrice());
    }

    @Override
    public String getProductId() {
        return lineItemDetail.productId();
    }

    @Override
    public String getDisplayName() {
        if (lineItemDetail.productSummary() != null) {
            return lineItemDetail.productSummary().displayName();
        }
        return null;
    }

    /**
     * Builds a name from displayName and additionalInformation, e.g. "Milk" and "2 L" give "Milk 2
     * L" in French, "2 L Milk" otherwise, and just "Milk 2 L" if the display name already contains
     * "2 L". When only one part is non-empty it returns that part. Without a property bag it falls
     * back to getDisplayName.
     */
    @Override
    public String getFullDisplayName() {
        if (hasPropertyBag()) {
            if (
                    lineItemDetail.productSummary().displayName() != null &&
                            !lineItemDetail.productSummary().displayName().isEmpty() &&
                            lineItemDetail.productSummary().propertyBag().additionalInformation() != null &&
                            !lineItemDetail.productSummary().propertyBag().additionalInformation().isEmpty()
            ) {
                if (lineItemDetail.productSummary().displayName().contains(lineItemDetail.productSummary().propertyBag().additionalInformation())) {
                    return lineItemDetail.productSummary().displayName();
                }

                // Reads the injected applicationContext, so this branch needs injection to have
                // run.
                if (applicationContext.getLanguage().equals("fr")) {
                    return lineItemDetail.productSummary().displayName() + " " +
                            lineItemDetail.productSummary().propertyBag().additionalInformation();
                }

                return lineItemDetail.productSummary().propertyBag().additionalInformation() + " " +
                        lineItemDetail.productSummary().displayName();
            } else if (
                    lineItemDetail.productSummary().displayName() != null &&
                            !lineItemDetail.productSummary().displayName().isEmpty()
            ) {
                return lineItemDetail.productSummary().displayName();
            } else if (
                    lineItemDetail.productSummary().propertyBag().additionalInformation() != null &&
                            !lineItemDetail.productSummary().propertyBag().additionalInformation().isEmpty()
            ) {
                return lineItemDetail.productSummary().propertyBag().additionalInformation();
            }
        }

        return getDisplayName();
    }

    /**
     * A full display name stored on the line item's own property bag takes priority over the
     * composed name from the product summary.
     */
    @Override
    public String getAlternateFullDisplayName() {
        if (lineItemDetail.propertyBag() != null &&
                lineItemDetail.propertyBag().fullDisplayName() != null &&
                !lineItemDetail.propertyBag().fullDisplayName().isEmpty()
        ) {
            return lineItemDetail.propertyBag().fullDisplayName();
        }

        return getFullDisplayName();
    }

    @Override
    public String getBrandName() {
        if (lineItemDetail.productSummary() != null && lineItemDetail.productSummary().propertyBag() != null) {
            return lineItemDetail.productSummary().propertyBag().brandName();
        }
        return null;
    }

    @Override
    public ProductPrice getPrice() {
        // Items in the shopping cart take their price from the line item
        if (cart.isShoppingCart()) {
            // Regular comes from defaultListPrice and sales from currentPrice. A new
            // ProductPriceV2 is built on every call rather than cached.
            ProductImpl.PricesImpl prices = ProductImpl.PricesImpl.builder()
                    .regular(lineItemDetail.defaultListPrice())
                    .sales(lineItemDetail.currentPrice())
                    .build();
            return new ProductPriceV2(prices);
        }
        return price;
    }

    @Override
    public boolean hasPropertyBag() {
        return lineItemDetail.productSummary() != null && lineItemDetail.productSummary().propertyBag() != null;
    }

    /**
     * No null check here or in getProductImageFile, so callers must first confirm hasPropertyBag.
     */
    @Override
    public String getSizeValue() {
        return lineItemDetail.productSummary().propertyBag().size();
    }

    @Override
    public String getProductImageFile() {
        return lineItemDetail.productSummary().propertyBag().productImageFile();
    }

    @Override
    public CurrencyFormatter getCurrencyFormatter() {
        return currencyFormatter;
    }

    @Override
    public LocalizedStringSource getLocalizedStringSource() {
        return localizedStringSource;
    }

    @Override
    public ConfigurationService getConfigurationService() {
        return configurationService;
    }

    @Nonnull
    public Cart.Shipment.LineItemDetail getLineItemDetail() {
        return lineItemDetail;
    }

    public Cart getCart() {
        return cart;
    }

    @Override
    public String getRegularPrice() {
        // The base class result wins. The line item is consulted only when that gives null, and a
        // defaultListPrice of zero or less yields null.
        String regularPrice = super.getRegularPrice();
        if (regularPrice != null) {
            return regularPrice;
        } else {
            if (lineItemDetail.defaultListPrice() > 0) {
                return currencyFormatter.formatCurrency(lineItemDetail.defaultListPrice());
            }
        }

        return null;
    }

    @Override
    public String getSalesPrice() {
        // The fallback formats listPrice only when the line item itself shows a discount, e.g.
        // default 4.99 and list 3.99 give the formatted 3.99, while equal prices give null.
        String salesPrice = super.getSalesPrice();
        if (salesPrice != null) {
            return salesPrice;
        } else {
            if (isItemOnSaleWithLineItem()) {
                return currencyFormatter.formatCurrency(lineItemDetail.listPrice());
            }
        }

        return null;
    }

    @Nonnull
    @Override
    public Cart.Shipment.LineItemDetail toLineItemDetail() {
        return lineItemDetail;
    }

    @Override
    public String getRootCategoryName() {
        if (lineItemDetail.propertyBag() != null &&
                SCRATCHStringUtils.isNotEmpty(lineItemDetail.propertyBag().categoryDisplayName())) {
            return lineItemDetail.propertyBag().categoryDisplayName();
        }

        return null;
    }

    @Override
    public boolean isWeighted() {
        // isWeightedProduct is a nullable wrapper; a missing bag or missing flag means not
        // weighted.
        if (hasPropertyBag() && lineItemDetail.productSummary().propertyBag().isWeightedProduct() != null) {
            return lineItemDetail.productSummary().propertyBag().isWeightedProduct().value();
        }

        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingListItemProductViewDataImpl that = (ShoppingListItemProductViewDataImpl)o;
        return getUniqueId().equals(that.getUniqueId());
    }

    @Override
    public int hashCode() {
        // Hashes the product id directly, consistent with equals via getUniqueId.
        return lineItemDetail.productId().hashCode();
    }

    @Override
    public String toString() {
        return "Product: " + getDisplayName() + " Quantity: " + getProductViewData().getItemCount();
    }

    @Override
    public int getItemCount() {
        return lineItemDetail.quantity();
    }

    @Nullable
    @Override
    public String getSubstitutionOption() {
        if (lineItemDetail.propertyBag() != null && lineItemDetail.propertyBag().substitution() != null) {
            return lineItemDetail.propertyBag().substitution();
        }

        return null;
    }

    @Nonnull
    @Override
    public String getComments() {
        // Never returns null; a missing bag or note gives an empty string, as the @Nonnull
        // contract states.
        if (lineItemDetail.propertyBag() != null && lineItemDetail.propertyBag().customerNote() != null) {
            return lineItemDetail.propertyBag().customerNote();
        }

        return "";
    }

    @Override
    public boolean isSaleOnSubtotal() {
        // For example, totalWithoutDiscount 10.00 and total 8.50 give true; a totalWithoutDiscount
        // of 0 gives false whatever the total.
        return lineItemDetail.totalWithoutDiscount() > 0 &&
                lineItemDetail.total() < lineItemDetail.totalWithoutDiscount();
    }

    @Override
    public Double getRawRegularSubtotalPrice() {
        return toLineItemDetail().totalWithoutDiscount();
    }

    @Override
    public Double getRawSaleSubtotalPrice() {
        return toLineItemDetail().total();
    }

    @Override
    public boolean isUnitPriceOnSale() {
        Double rawRegularPrice = getRawRegularPrice();
        Double rawSalesPrice = getRawSalesPrice();
        // When either raw unit price from the base class is missing, the sale decision falls back
        // to the line item's own default and list prices.
        if(rawRegularPrice == null || rawSalesPrice == null) {
            return isItemOnSaleWithLineItem();
        } else {
            // Both prices must be positive and regular strictly higher, e.g. 5.00 and 4.00 give
            // true, while 0 and 4.00 give false.
            return rawRegularPrice > 0 && rawSalesPrice > 0 && rawRegularPrice > rawSalesPrice;
        }
    }

    private boolean isItemOnSaleWithLineItem() {
        return lineItemDetail.defaultListPrice() > 0 &&
                lineItemDetail.listPrice() > 0 &&
                lineItemDetail.defaultListPrice() > lineItemDetail.listPrice();
    }

    /**
     * This row type carries no category levels, comparison measure, flyer, origin or SKU data, so
     * these getters return fixed null, 0 or false values.
     */
    @Override
    public String getCategoryLevel2Name() {
        return null;
    }

    @Override
    public String getCategoryLevel3Name() {
        return null;
    }

    @Override
    public String getComparisonMeasureValue() {
        return null;
    }

    @Override
    public int getFlyerImpactCode() {
        return 0;
    }

    @Override
    public String getMadeIn() {
        return null;
    }

    @Override
    public String getProductRawSku() {
        return null;
    }

    @Override
    public ShoppingListItemProductViewData getProductViewData() {
        // Returns itself, so isContentDifferent and toString read this row's own overridden
        // getters.
        return this;
    }

    @Override
    public boolean isInFlyer() {
        return false;
    }

    @Override
    public boolean isInPromotion() {
        return false;
    }

    @Override
    public boolean isNewProduct() {
        return false;
    }
}

/*
 * Derives display prices and image URLs for a product from a few abstract inputs that subclasses
 * supply: the raw price model, a currency formatter, configuration and localized strings.
 * ProductUtil extracts the raw regular and sale amounts, and the currency formatter turns them
 * into strings. The "complete" variants add weighted-item wording or a comparison measure, but
 * only when a property bag is present. Subtotal prices default to absent, and getPriceInfo bundles
 * the unit and subtotal strings with their on-sale flags.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.config.ImageSize;
import com.pelranex.controller.viewdata.ProductMadeInType;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.ProductPrice;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.util.ProductUtil;

import javax.annotation.Nullable;

public abstract class BaseProductViewData extends InjectableViewData implements ProductViewData {

    @Override
    @Nullable
    public Double getRawCurrentPrice() {
        // Picks the sale amount while the product is on sale and the regular amount otherwise; the
        // result is null when the chosen amount is missing.
        return isOnSale() ? getRawSalesPrice() : getRawRegularPrice();
    }

    @Nullable
    public abstract String getProductImageFile();

    public abstract ProductPrice getPrice();

    public abstract String getMadeIn();

    public abstract String getSizeValue();

    public abstract String getComparisonMeasureValue();

    public abstract CurrencyFormatter getCurrencyFormatter();

    public abstract ConfigurationService getConfigurationService();

    public abstract LocalizedStringSource getLocalizedStringSource();

    /**
     * Gate for every property-bag value below: complete prices, size and image URLs all return
     * null when this is false.
     */
    public abstract boolean hasPropertyBag();

    @Override
    @Nullable
    public Double getRawRegularPrice() {
        return ProductUtil.getRawRegularPrice(getPrice());
    }

    @Override
    @Nullable
    public String getRegularPrice() {
        // getRawRegularPrice is evaluated twice, once to check and once to format, so it must give
        // the same answer on both calls.
        if (getRawRegularPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawRegularPrice());
        }
        return null;
    }

    @Override
    @Nullable
    public String getCompleteRegularPrice() {
        // Null without a property bag or a regular price; otherwise the formatted price, wrapped
        // by getCompletePrice for weighted items.
        return (hasPropertyBag() && getRegularPrice() != null)
               ? getCompletePrice(getRegularPrice()) : null;
    }

    @Override
    @Nullable
    public Double getRawSalesPrice() {
        return ProductUtil.getRawSalesPrice(getPrice());
    }

    @Override
    @Nullable
    public String getSalesPrice() {
        if (getRawSalesPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawSalesPrice());
        }
        return null;
    }

    @Override
    @Nullable
    public String getCompleteSalesPrice() {
        return (hasPropertyBag() && getSalesPrice() != null)
               ? getCompletePrice(getSalesPrice()) : null;
    }

    @Override
    public boolean isOnSale() {
        return ProductUtil.isOnSale(getPrice());
    }

    @Override
    @Nullable
    public String getComparisonPrice() {
        // getPrice() may be null here; the comparison amount is read from the price model directly
        // rather than through ProductUtil.
        if (getPrice() != null && getPrice().getComparison() != null) {
            return getCurrencyFormatter().formatCurrency(getPrice().getComparison());
        }
        return null;
    }

    @Override
    @Nullable
    public String getCompleteComparisonPrice() {
        // Needs all three: a property bag, a formatted comparison price and a measure value; a
        // price P and measure M give "P / M".
        return (hasPropertyBag()  && getComparisonPrice() != null && getComparisonMeasureValue() != null)
               ? getCompleteComparisonPrice(getComparisonPrice(), getComparisonMeasureValue()) : null;
    }

    @Override
    @Nullable
    public String getMainPrice() {
        // Prefers any sale amount even when isOnSale is false, and returns the unformatted
        // Double.toString form; for example, 3.5 becomes "3.5".
        if (getRawSalesPrice() != null) {
            return Double.toString(getRawSalesPrice());
        }
        if (getRawRegularPrice() != null) {
            return Double.toString(getRawRegularPrice());
        }
        return null;
    }

    @Override
    @Nullable
    public String getSize() {
        return hasPropertyBag() ? getSizeValue() : null;
    }

    @Override
    @Nullable
    public String getSmallImageUrl() {
        return getImageUrl(ImageSize.small);
    }

    @Override
    @Nullable
    public String getMediumImageUrl() {
        return getImageUrl(ImageSize.medium);
    }

    @Override
    @Nullable
    public String getLargeImageUrl() {
        return getImageUrl(ImageSize.large);
    }

    @Override
    public ProductMadeInType getMadeInType() {
        return ProductMadeInType.from(getMadeIn());
    }

    private String getImageUrl(ImageSize size) {
        // Configuration is fetched before the checks, so getConfigurationService() must be
        // non-null even when there is no property bag.
        final Configuration configuration = getConfigurationService().getConfiguration();

        if (hasPropertyBag() && getProductImageFile() != null && configuration != null) {
            String baseUrl = configuration.getProductImageBaseUrl(size);
            // The file name is lower-cased and appended directly to the size-specific base URL, so
            // the base URL must carry any trailing separator.
            return baseUrl + getProductImageFile().toLowerCase();
        }

        return null;
    }

    /**
     * Fixed defaults follow: no parent category, always available online and active, no subtotals
     * and no on-sale flags; subclasses can override them.
     */
    @Nullable
    @Override
    public String getParentCategoryId() {
        return null;
    }

    @Override
    public boolean isAvailableOnline() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Nullable
    @Override
    public String getRegularSubtotalPrice() {
        if (getRawRegularSubtotalPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawRegularSubtotalPrice());
        }
        return null;
    }

    @Nullable
    @Override
    public String getSaleSubtotalPrice() {
        if (getRawSaleSubtotalPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawSaleSubtotalPrice());
        }
        return null;
    }

    @Override
    public Double getRawRegularSubtotalPrice() {
        return null;
    }

    @Override
    public Double getRawSaleSubtotalPrice() {
        return null;
    }

    @Override
    public boolean isUnitPriceOnSale() {
        return false;
    }

    @Override
    public boolean isSaleOnSubtotal() {
        return false;
    }

    @Override
    public String getAlternateFullDisplayName() {
        return getFullDisplayName();
    }

    @Nullable
    @Override
    public PriceInfo getPriceInfo() {
        // Built fresh on each call from the formatted strings; with the defaults here both
        // subtotals are null and both on-sale flags false, so PriceInfo exposes no sale price.
        return new PriceInfoImpl(
                getRegularPrice(),
                getRegularSubtotalPrice(),
                getSalesPrice(),
                getSaleSubtotalPrice(),
                isUnitPriceOnSale(),
                isSaleOnSubtotal()
        );
    }

    private String getCompletePrice(String price) {
        // For weighted products this returns approx-label + " " + price + " / " + unit-label, with
        // both labels taken from the localized source; other products get the price unchanged.
        return isWeighted() ? getLocalizedStringSource().get(LocalizedString.PRODUCT_PRICE_APPROX) + " " + price + " / " +
                getLocalizedStringSource().get(LocalizedString.PRODUCT_PRICE_UNIT) : price;
    }

    private String getCompleteComparisonPrice(String price, String comparisonValue) {
        // Joins the price and measure with " / ", or returns null if either is null.
        return ((price == null) || (comparisonValue == null)) ? null : price + " / " + comparisonValue;
    }

    /**
     * Holds prices that are already formatted; each on-sale getter returns null unless its flag is
     * set, even if a sale string was passed in.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class PriceInfoImpl implements PriceInfo {
        private final String regularUnitPrice;
        private final String regularSubtotalPrice;
        private final String onSaleUnitPrice;
        private final String onSaleSubtotalPrice;
        private final boolean isUnitPriceOnSale;
        private final boolean isSubtotalOnSale;

        public PriceInfoImpl(String regularUnitPrice, String regularSubtotalPrice, String onSaleUnitPrice, String onSaleSubtotalPrice, boolean isUnitPriceOnSale, boolean isSubtotalOnSale) {
            this.regularUnitPrice = regularUnitPrice;
            this.regularSubtotalPrice = regularSubtotalPrice;
            this.onSaleUnitPrice = onSaleUnitPrice;
            this.onSaleSubtotalPrice = onSaleSubtotalPrice;
            this.isUnitPriceOnSale = isUnitPriceOnSale;
            this.isSubtotalOnSale = isSubtotalOnSale;
        }

        @Nullable
        @Override
        public String getRegularUnitPrice() {
            return regularUnitPrice;
        }

        @Nullable
        @Override
        public String getOnSaleUnitPrice() {
            return isUnitPriceOnSale ? onSaleUnitPrice : null;
        }

        @Override
        public boolean isUnitPriceOnSale() {
            return isUnitPriceOnSale;
        }

        @Nullable
        @Override
        public String getRegularSubTotal() {
            return regularSubtotalPrice;
        }

        @Nullable
        @Override
        public String getOnSaleSubTotal() {
            return isSubtotalOnSale ? onSaleSubtotalPrice : null;
        }

        @Override
        public boolean isSubTotalOnSale() {
            return isSubtotalOnSale;
        }
    }
}

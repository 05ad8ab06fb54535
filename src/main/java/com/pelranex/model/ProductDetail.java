/*
 * Serializable, read-only description of a product. It holds scalar identity and pricing data, a
 * list of price entries, a localized name, and a nested PropertyBag that groups typed attributes
 * with a few plain strings.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public interface ProductDetail extends Serializable {

    String id();

    /**
     * active() and price() return primitives, so unlike the other accessors they can never be
     * null.
     */
    boolean active();

    double price();

    List<ProductPriceEntry> prices();

    LocalizableString displayName();

    String primaryParentCategoryId();

    PropertyBag propertyBag();

    interface PropertyBag extends Serializable {

        BooleanAttribute availableOnline();

        LocalizedStringAttribute brandName();

        LocalizedStringAttribute shortDescription();

        LocalizedStringAttribute size();

        LocalizedStringAttribute additionalInformation();

        BooleanAttribute isInPromotion();

        BooleanAttribute isInFlyerCurrentPeriod();

        IntegerAttribute flyerImpactIndCurrentPeriod();

        String productImageFile();

        String rawSku();

        String madeIn();

        BooleanAttribute isWeightedProduct();

        @Nullable LocalizedStringAttribute comparisonMeasure();

        BooleanAttribute isNewPrice();

        BooleanAttribute isNewProduct();
    }

}

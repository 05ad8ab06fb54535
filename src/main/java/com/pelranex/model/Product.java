/*
 * Read-only contract for a product: its identifiers, a nested Prices group of primitive double
 * amounts, and a PropertyBag of display text, category levels, flags and promotion descriptions.
 * Product and both nested interfaces extend Serializable, so each of the three types is
 * Serializable.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

/**
 * Generated Base Model for Product.
 *
 */
public interface Product extends Serializable {
    Prices allPrices();

    String productId();

    String sku();

    PropertyBag propertyBag();

    public interface Prices extends Serializable {

        /**
         * Every price member is a primitive double, so a price cannot be null; an implementation
         * must supply a number for each one.
         */
        double comparaisonMeasure();

        double defaultPrice();

        double oldRegular();

        double regular();

        double regularKilo();

        double regularPound();

        double sales();

        double salesKilo();

        double salesPound();
    }

    public interface PropertyBag extends Serializable {
        String brandName();

        StringArrayAttribute categoryLevel1();

        StringArrayAttribute categoryLevel1DisplayName();

        StringArrayAttribute categoryLevel2();

        StringArrayAttribute categoryLevel2DisplayName();

        StringArrayAttribute categoryLevel3();

        StringArrayAttribute categoryLevel3DisplayName();

        String comparisonMeasure();

        String displayName();

        IntegerAttribute flyerImpactIndCurrentPeriod();

        String fullDisplayName();

        BooleanAttribute isInFlyerCurrentPeriod();

        BooleanAttribute isInPromotion();

        BooleanAttribute isNewPrice();

        BooleanAttribute isNewProduct();

        BooleanAttribute isWeighted();

        String madeIn();

        String productImageFile();

        List<PromotionDescription> promotionDescriptions();

        String rawSku();

        String size();
    }
}

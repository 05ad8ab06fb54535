/*
 * Defines read-only accessors for one flyer product; the class holds no state, and every value
 * comes from a subclass.
 */
package com.pelranex.model;

import java.util.List;

/**
 * A flyer product as the flyer service describes it; FenrolorProductImpl holds the values.
 */
public abstract class FenrolorProduct {
    public abstract long id();
    public abstract long flyerId();
    public abstract long flyerRunId();
    public abstract String name();
    public abstract String saleStory();
    /**
     * Prices, price ranges and amounts off are strings, so code that needs to compare or add them
     * has to parse them first.
     */
    public abstract String currentPrice();
    public abstract String originalPrice();
    public abstract String dollarsOff();
    public abstract String percentOff();
    public abstract String sku();
    public abstract String customerIdField1();
    public abstract String customerIdField2();
    public abstract String customerIdField3();
    public abstract String description();
    public abstract String brand();
    public abstract String prePriceText();
    public abstract String priceText();
    public abstract String postPriceText();
    /**
     * The validity bounds are strings too and are not parsed here.
     */
    public abstract String validFrom();
    public abstract String validTo();
    public abstract String category();
    public abstract String currentPriceRange();
    public abstract String originaPriceRange();
    public abstract String smallImageUrl();
    public abstract String mediuamImageUrl();
    public abstract String largeImageUrl();
    public abstract String xLargeImageUrl();
    /**
     * These four values and the page offsets below are doubles with no unit fixed by this class.
     */
    public abstract double left();
    public abstract double top();
    public abstract double width();
    public abstract double height();
    public abstract int itemType();
    public abstract int page();
    public abstract double pageWidth();
    public abstract double pageHeight();
    public abstract double pageRelativeLeftOffset();
    public abstract double pageRelativeTopOffset();
    /**
     * A list of strings, in whatever order the subclass supplies it.
     */
    public abstract List<String> images();
    public abstract String videoUrl();
    public abstract String webUrl();
    public abstract String webCommissionUrl();
    public abstract String hostedCouponImage();
    public abstract String distributionCouponImage();
}

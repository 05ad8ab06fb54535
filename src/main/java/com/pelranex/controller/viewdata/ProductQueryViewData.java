/*
 * Carries product search settings: a sort field plus boolean filters for promotion, Quebec origin,
 * flyer, gluten-free, popular, new and previously purchased products.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.model.SortField;

import java.io.Serializable;

public interface ProductQueryViewData extends Serializable {
    SortField getSortField();

    boolean inPromotionOnly();

    boolean madeInQuebecOnly();

    boolean inFlyerOnly();

    boolean glutenFree();

    boolean popularProducts();

    boolean newProductOnly();

    boolean pastPurchaseOnly();
}

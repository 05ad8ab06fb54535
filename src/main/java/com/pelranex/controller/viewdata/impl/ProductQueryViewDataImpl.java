/*
 * Holds the filter flags and the sort field of a product query, exposed read-only through the
 * ProductQueryViewData accessors. Every flag starts false and the sort field starts at
 * SortField.Relevance. The class declares no setters or constructor, so an instance of this class
 * by itself always reports these defaults.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.model.SortField;

public class ProductQueryViewDataImpl implements ProductQueryViewData
{
    private boolean glutenFree;
    private boolean popularProducts;
    private boolean madeInQuebecOnly;
    private boolean inFlyerOnly;

    private boolean newProductOnly;
    private boolean pastPurchaseOnly;
    private boolean inPromotionOnly;

    /**
     * Relevance is the order reported when nothing else sets the sort field.
     */
    private SortField sortField = SortField.Relevance;

    @Override
    public boolean glutenFree()
    {
        return glutenFree;
    }

    @Override
    public boolean popularProducts()
    {
        return popularProducts;
    }

    @Override
    public boolean madeInQuebecOnly()
    {
        return madeInQuebecOnly;
    }

    @Override
    public boolean inFlyerOnly()
    {
        return inFlyerOnly;
    }

    @Override
    public boolean newProductOnly()
    {
        return newProductOnly;
    }

    @Override
    public SortField getSortField()
    {
        return sortField;
    }

    @Override
    public boolean pastPurchaseOnly()
    {
        return pastPurchaseOnly;
    }

    @Override
    public boolean inPromotionOnly()
    {
        return inPromotionOnly;
    }
}

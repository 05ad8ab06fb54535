/*
 * Exposes one shopping list's detail: its items, their products, grouped items, the available sort
 * fields and the current one, a shareable text form, an optional coupon, and an observable for
 * whether the favorite store lies inside a delivery area. Every getter is marked Nonnull except
 * getCoupon.
 */
package com.pelranex.controller.viewdata;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface ShoppingListDetailViewData extends Serializable {
    @ParametersAreNonnullByDefault
    enum SortField {
        AtoZ, StoreLayout, Categories
    }

    @Nonnull
    List<ShoppingListItemViewData> getShoppingListItems();

    @Nonnull
    List<ShoppingListItemProductViewData> getShoppingListItemProducts();

    @Nonnull
    List<ShoppingListItemGroupViewData> getShoppingListItemGroups();

    @Nonnull
    List<ProductViewData> getProducts();

    @Nonnull
    List<ShoppingListDetailSortFieldViewData> getAvailableSortFields();

    @Nonnull
    ShoppingListDetailSortFieldViewData getSortField();

    @Nonnull
    String getShareableVersion();

    @Nullable
    CouponViewData getCoupon();

    /**
     * An observable rather than a plain Boolean, so the answer is delivered to subscribers instead
     * of read once.
     */
    @Nonnull
    SCRATCHObservable<Boolean> isSelectedFavoriteStoreInsideVoilaArea();
}

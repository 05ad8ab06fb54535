/*
 * Wraps one shopping-list sort field and turns it into a localized label: AtoZ, StoreLayout and
 * Categories each map to their own LocalizedString key, and any other value yields null. Labels
 * are fetched on every getDisplayName call, so
 * ShoppingListDetailSortFieldViewDataImpl_ItchInjector must set localizedStringSource first.
 * Equality and hashing follow the wrapped field, so two wrappers of the same field count as one in
 * sets and maps.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ShoppingListDetailSortFieldViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.core.LocalizedString;

public class ShoppingListDetailSortFieldViewDataImpl extends InjectableViewData implements ShoppingListDetailSortFieldViewData {

    @SuppressWarnings("unused") transient LocalizedStringSource localizedStringSource;

    private final ShoppingListDetailViewData.SortField sortField;

    public ShoppingListDetailSortFieldViewDataImpl(ShoppingListDetailViewData.SortField sortField) {
        this.sortField = sortField;
    }

    @Override
    public String getDisplayName() {
        // Switching on a null sortField throws NullPointerException, so the constructor argument
        // must be non-null.
        switch (sortField) {
            case AtoZ:
                return localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_SORTFIELD_ATOZ);
            case StoreLayout:
                return localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_SORTFIELD_STORELAYOUT);
            case Categories:
                return localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_SORTFIELD_CATEGORIES);
            default:
                return null;
        }
     }

    @Override
    public ShoppingListDetailViewData.SortField getAssociatedSortField() {
        return sortField;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (other.getClass() != this.getClass()) return false;
        final ShoppingListDetailSortFieldViewDataImpl otherField = (ShoppingListDetailSortFieldViewDataImpl)other;
        return getAssociatedSortField().equals(otherField.getAssociatedSortField());
    }
	
    @Override
    public int hashCode() {
        return sortField.hashCode();
    }
}

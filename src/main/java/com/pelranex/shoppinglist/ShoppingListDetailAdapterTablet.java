/*
 * Tablet variant of the detail adapter. After the base setData runs, it also rebinds the last
 * adapter position, so the final row reflects the new data whether it came from a sort change or a
 * fresh load.
 */
package com.pelranex.shoppinglist;

import android.content.Context;

import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;

import javax.annotation.Nonnull;

public class ShoppingListDetailAdapterTablet extends ShoppingListDetailAdapter {

    public ShoppingListDetailAdapterTablet(ShoppingListDetailViewData data, ShoppingListDetailListener shoppingListDetailListener, Context context,
                                           ShoppingListViewData shoppingListViewData, ShoppingListDetailPresenter shoppingListDetailPresenter) {
        super(data, shoppingListDetailListener, context, shoppingListViewData, shoppingListDetailPresenter);
    }

    @Override
    public void setData(@Nonnull ShoppingListDetailViewData data, boolean fromSortChange) {
        super.setData(data, fromSortChange);
        // With N items, position N−1 is redrawn; for example, 5 items rebinds position 4. With
        // zero items, −1 is passed.
        notifyItemChanged(this.getItemCount() - 1);
    }
}

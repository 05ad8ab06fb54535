/*
 * Contract for a checkout button. It is initialized with shopping list view data and a footer
 * presenter, takes an optional click listener and an optional data-populated callback, and has
 * attachListener to hook up its listening.
 */
package com.pelranex.shoppinglist

import android.view.View
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter

interface CheckoutButton {
    fun initialize(shoppingListViewData: ShoppingListViewData, presenter: ShoppingCartFooterPresenter)
    fun setButtonOnClickListener(onClickListener: View.OnClickListener?)
    fun setOnDataPopulatedListener(onDataPopulatedListener: OnDataPopulatedListener?)
    fun attachListener()

    interface OnDataPopulatedListener {
        fun onDataPopulated()
    }
}

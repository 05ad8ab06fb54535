/*
 * The states of the shopping cart button built by the top bar use case. Value carries an optional
 * count label.
 */
package com.pelranex.common.viewmodels.topbar

sealed interface TopBarShoppingCartButtonViewData {
    data object NotSet : TopBarShoppingCartButtonViewData

    data object Login : TopBarShoppingCartButtonViewData

    data class Value(val countLabel: String?) : TopBarShoppingCartButtonViewData
}

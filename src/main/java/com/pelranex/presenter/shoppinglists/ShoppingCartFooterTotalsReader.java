/*
 * Turns a cart into the ordered list of footer rows to display. The implementation formats
 * amounts, and it uses the given string as the language for fee display names.
 */
package com.pelranex.presenter.shoppinglists;

import com.pelranex.model.Cart;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface ShoppingCartFooterTotalsReader {

    List<ShoppingCartFooterLineViewData> getTotals(Cart cart, String culture);

}

/*
 * Builds carts from one shipment of line items and checks CartUtil's counts and removals. Lines
 * with the same product id stay separate. The product count sums those lines' quantities, and the
 * item count sums the quantity of every line.
 */
package com.pelranex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class CartUtilTest {

    private static Cart.Shipment.LineItemDetail line(String productId, int quantity) {
        CartImpl.ShipmentImpl.LineItemDetailImpl line = new CartImpl.ShipmentImpl.LineItemDetailImpl();
        line.setProductId(productId);
        line.setQuantity(quantity);
        return line;
    }

    private static CartImpl cartWith(Cart.Shipment.LineItemDetail... lines) {
        // The shipment is built first and its line items are set afterwards; the cart holds just
        // that one shipment.
        CartImpl.ShipmentImpl shipment = CartImpl.ShipmentImpl.builder().build();
        shipment.setLineItems(Arrays.asList(lines));
        CartImpl cart = new CartImpl();
        cart.setShipments(Collections.<Cart.Shipment>singletonList(shipment));
        return cart;
    }

    @Test
    public void aProductCountsEveryLineOfItsIdAndTheCartCountsEveryUnit() {
        CartImpl cart = cartWith(line("a", 1), line("b", 4), line("a", 2));

        // For a the count is 1+2=3, and over all lines it is 1+4+2=7.
        assertEquals(3, CartUtil.getCartProductCount(cart, "a"));
        assertEquals(7, CartUtil.getCartItemCount(cart));
        assertTrue(CartUtil.cartContainsLineItem("b", cart));
        assertFalse(CartUtil.cartContainsLineItem("c", cart));
    }

    @Test
    public void removingAProductDropsItsFirstLineAndClearingDropsThemAll() {
        // Removing a drops only its first line, the one with quantity 1, leaving the line of 2,
        // while b keeps its 4.
        CartImpl cart = CartUtil.getCartByRemovingProductItem("a", cartWith(line("a", 1), line("b", 4), line("a", 2)));
        assertEquals(2, CartUtil.getCartProductCount(cart, "a"));
        assertEquals(4, CartUtil.getCartProductCount(cart, "b"));

        // After removeAllProductsFromCart no line remains, so the item count is 0.
        assertEquals(0, CartUtil.getCartItemCount(CartUtil.removeAllProductsFromCart(cart)));
    }
}

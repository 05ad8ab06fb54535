/*
 * Immutable pair of a product count and a list name, produced by the cart map functions.
 */
package com.pelranex.util.cart;

public class ListProductCountAndName {
    public final Integer count;
    public final String name;

    public ListProductCountAndName(Integer count, String name) {
        this.count = count;
        this.name = name;
    }
}

/*
 * Two constants, CART and SHOPPING_LIST, naming where a transfer goes.
 */
package com.pelranex.model;

public enum TransferDestination {
  CART,
  SHOPPING_LIST
}

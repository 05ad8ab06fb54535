/*
 * Read-only view of a UPC, a product id and a quantity.
 */
package com.pelranex.model;

import javax.annotation.Nonnull;

public interface UPCQuantityCore {
  @Nonnull
  String upc();

  String productId();

  @Nonnull
  Integer quantity();

}

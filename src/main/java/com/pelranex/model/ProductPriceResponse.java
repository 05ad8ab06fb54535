/*
 * Read-only view of the prices found for one product; implementations must be Serializable.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface ProductPriceResponse extends Serializable {
    public abstract String productId();
    
    public abstract List<ProductPriceEntry> productPriceEntries();
}

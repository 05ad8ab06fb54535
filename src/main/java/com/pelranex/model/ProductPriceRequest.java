/*
 * Read-only view of a price query: product ids, a scope id and an effective date.
 */
package com.pelranex.model;

import java.util.List;

public interface ProductPriceRequest {
    public abstract List<String> productIds();
    
    public abstract String scopeId();
    
    public abstract String effectiveDate();
}

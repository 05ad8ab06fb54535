/*
 * Read-only view of an order: its cart, audit strings, identifiers, status, source and a primitive
 * item count.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface Order extends Serializable {
	Cart cart();
    String created();
    String createdBy();
    String customerId();
    String customerName();
    String id();
    int itemCount();
    String lastModified();
    String lastModifiedBy();
    String orderNumber();
    String orderStatus();
    String scopeId();
    String source();
}

/*
 * Read-only view of a response that carries one product detail, filled in by
 * ProductByUPCResponseMapper.
 */
package com.pelranex.model;

public interface ProductByUPCResponse {

    ProductDetail product();
}

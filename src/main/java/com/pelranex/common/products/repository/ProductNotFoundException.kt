/*
 * Thrown when a product lookup finds no entry for the requested id.
 */
package com.pelranex.common.products.repository

data class ProductNotFoundException(val id: String) :
    Throwable("Product <$id> not found.")

/*
 * Names the two kinds of stored content, carts and favourite recipes, that PersistenceService
 * keeps apart.
 */
package com.pelranex.service;

public enum PersistenceServiceFileContentsType {
    CART, FAVOURITE_RECIPE;
}

/*
 * Minimal identity of a store: its id, name and number, all as strings.
 */
package com.pelranex.model;

public interface StoreDetail {

    String id();

    String name();

    String number();
}

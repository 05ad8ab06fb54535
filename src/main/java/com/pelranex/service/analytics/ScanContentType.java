/*
 * Lists four scan result kinds. Each constant carries a lowercase string returned by getValue, for
 * example "product" for PRODUCT.
 */
package com.pelranex.service.analytics;

public enum ScanContentType {
    URL("url"),
    PRODUCT("product"),
    PROMOTION("promotion"),
    UNKNOWN("unknown");
    private final String value;

    ScanContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}

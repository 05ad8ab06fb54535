/*
 * Error with an int code and a localized message; defines product_not_found as 1.
 */
package com.pelranex.controller.viewdata;

public interface ErrorViewData {
    static final int product_not_found = 1;
    int getCode();
    String getLocalizedMessage();
}

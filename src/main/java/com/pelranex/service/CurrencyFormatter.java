/*
 * Turns a price given as a double into a display string.
 */
package com.pelranex.service;

public interface CurrencyFormatter {

    String formatCurrency(double price);
}

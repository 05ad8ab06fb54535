/*
 * Formats a double into a string using the digit count passed with it.
 */
package com.pelranex.service;

public interface NumberFormatter {

    String format(double number, int digit);
}

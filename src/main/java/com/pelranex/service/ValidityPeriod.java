/*
 * Gives two period choices, CURRENT and UPCOMING, used by ValidityPeriodService and
 * ProductContext.
 */
package com.pelranex.service;

public enum ValidityPeriod {
    CURRENT,
    UPCOMING

}

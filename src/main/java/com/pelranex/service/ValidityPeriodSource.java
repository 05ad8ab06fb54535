/*
 * Lists the two places a period selection can come from, HOME and SETTINGS.
 */
package com.pelranex.service;

public enum ValidityPeriodSource {
    HOME,
    SETTINGS
}

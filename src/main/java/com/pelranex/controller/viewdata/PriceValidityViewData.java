/*
 * Gives a price's validity as a start date and a period, plus formatted strings for the date range
 * and the full validity text.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.service.ValidityPeriod;

import java.io.Serializable;
import java.util.Date;

public interface PriceValidityViewData extends Serializable {
    Date getValidityStartDate();

    ValidityPeriod getValidityPeriod();

    String getValidityDateRange();

    String getCompleteValidity();
}

/*
 * Defines the service that resolves a date and time zone to a ValidityPeriod, exposes the period
 * as an adjusted observable and a raw observable, and records user selections with their source.
 * It also formats and returns period start and end dates, tests date ranges, and builds price
 * validity view data for a given or null period.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.PriceValidityViewData;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ValidityPeriodService {

    ValidityPeriod validityPeriodMatchingDate(@Nonnull Date date, String timeZone);

    SCRATCHObservable<ValidityPeriod> getValidityPeriodObservable();

    SCRATCHObservable<ValidityPeriod> getRawValidityPeriodObservable();

    void setUserSelectedPeriod(ValidityPeriod period, ValidityPeriodSource source);

    String getFormattedValidityPeriodStartDateOrNow();

    String getFormattedValidityPeriodEndDate();

    Date getValidityPeriodStartDateOrNow();

    boolean isValidityPeriodInRange(Date startDate, Date endDate);

    PriceValidityViewData createPriceValidityViewData(@Nullable ValidityPeriod period);
}

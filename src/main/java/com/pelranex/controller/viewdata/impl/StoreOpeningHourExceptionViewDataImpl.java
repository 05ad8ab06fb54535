/*
 * Abstract view data for one store opening-hour exception. Subclasses supply the start and end
 * date strings and their pattern, and the injected dateFormatter parses them into Dates on every
 * call. Those dates then answer the display questions: whether to show the exception, its
 * formatted date range, whether today falls inside it, and ordering. Every day comparison uses the
 * GMT year and day-of-year, so time of day is ignored. The dateFormatter field must be injected
 * before any date method runs.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.Constants;
import com.pelranex.controller.viewdata.StoreOpeningHourExceptionViewData;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.service.DateFormatter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public abstract class StoreOpeningHourExceptionViewDataImpl extends InjectableViewData implements StoreOpeningHourExceptionViewData, Serializable, Comparable<StoreOpeningHourExceptionViewDataImpl> {
  /**
   * Set by StoreOpeningHourExceptionViewDataImpl_ItchInjector; parseDate and getDate dereference
   * it, so it is null until injection.
   */
  public DateFormatter dateFormatter;

  public abstract String getStartStringDate();
  public abstract String getEndStringDate();
  @Override public abstract StoreOpeningTimeViewData getHours();
  /**
   * Pattern used to parse both the start and the end strings.
   */
  public abstract String stringDateFormat();

  /**
   * True only when the start day lies between today and today plus
   * Constants.NUMBER_OF_DAYS_TO_DISPLAY_STORE_EXCEPTIONS, both ends inclusive; e.g. with a window
   * of 30 days, a start 30 days out is shown, 31 is not; false when there is no start string.
   */
  public boolean shouldBeDisplayed() {
    Date startDate = getStartDate();
    if (startDate != null) {
      Date today = Calendar.getInstance().getTime();
      Calendar thirtyDaysLimitDate = Calendar.getInstance();
      // Calendar.add rolls over month and year boundaries; the limit is computed in the default
      // time zone but compared by GMT day.
      thirtyDaysLimitDate.add(Calendar.DAY_OF_YEAR, Constants.NUMBER_OF_DAYS_TO_DISPLAY_STORE_EXCEPTIONS);
      Date limit = thirtyDaysLimitDate.getTime();

      return (afterDate(startDate, today) || equalDates(today, startDate)) && (beforeDate(startDate, limit) || equalDates(startDate, limit));
    }
    return false;
  }

  /**
   * Formats the start in GMT as yyyy-MM-dd and appends " - " plus the end only when an end exists
   * and formats differently, so a single-day exception yields just one date; null when there is no
   * start.
   */
  @Override public String getDate() {
    String startString = null;
    String endString = null;
    if (getStartDate() != null) {
      Date startDate = getStartDate();
      Date endDate = getEndDate();
      if (startDate != null) {
        startString = dateFormatter.formatGMTDate(startDate, "yyyy-MM-dd");
        if (endDate != null) {
          endString = dateFormatter.formatGMTDate(endDate, "yyyy-MM-dd");
          if (!Objects.equals(startString, endString)) {
            startString += (" - " + endString);
          }
        }
        return startString;
      } else {
        return null;
      }
    }
    return null;
  }


  /**
   * Inclusive of both start and end days; with no end date only the start day matches, and with no
   * start date the answer is false.
   */
  @Override public boolean isToday() {
    boolean containsDate = false;
    Date today = Calendar.getInstance().getTime();
    if (today != null) {
      Date startDate = getStartDate();
      Date endDate = getEndDate();

      if (startDate != null) {
        if (endDate != null) {
          // The last clause covers days strictly after the start and not after the end.
          containsDate = equalDates(today, startDate) || equalDates(today, endDate) || (afterDate(today, startDate) && !afterDate(today, endDate));
        } else {
          containsDate = equalDates(today, startDate);
        }
      } else {
        return false;
      }
    }
    return containsDate;
  }

  private Date getStartDate() {
    Date startDate = null;
    String dateString = getStartStringDate();
    if (dateString != null) {
      startDate = parseDate(dateString);
    }
    return startDate;
  }

  private Date getEndDate() {
    Date endDate = null;
    String dateString = getEndStringDate();
    if (dateString != null) {
      endDate = parseDate(dateString);
    }
    return endDate;
  }

  /**
   * Null input returns null without touching dateFormatter.
   */
  protected Date parseDate(String dateString) {
    if (dateString != null) {
      return dateFormatter.parseDate(dateString, stringDateFormat());
    }
    return null;
  }

  /**
   * Same GMT calendar day: both year and day-of-year must match.
   */
  private boolean equalDates(Date date, Date otherDate) {
    Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c1.setTime(date);
    Calendar c2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c2.setTime(otherDate);
    return c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR) &&
        c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
  }

  /**
   * Strictly later GMT day, checking year first so that day 1 of a later year counts as after day
   * 365 of an earlier one.
   */
  private boolean afterDate(Date date1, Date date2) {
    Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c1.setTime(date1);
    Calendar c2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c2.setTime(date2);

    if (c1.get(Calendar.YEAR) > c2.get(Calendar.YEAR)) {
      return true;
    } else {
      return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) && (c1.get(Calendar.DAY_OF_YEAR) > c2.get(Calendar.DAY_OF_YEAR));
    }
  }

  /**
   * Mirror of afterDate: strictly earlier GMT day, year checked first.
   */
  private boolean beforeDate(Date date1, Date date2) {
    Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c1.setTime(date1);
    Calendar c2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c2.setTime(date2);

    if (c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)) {
      return true;
    } else {
      return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) && (c1.get(Calendar.DAY_OF_YEAR) < c2.get(Calendar.DAY_OF_YEAR));
    }
  }

  /**
   * Orders by the full start timestamp, not by day; whenever either side has no start date the
   * result is -1 regardless of argument order.
   */
  @Override public int compareTo(StoreOpeningHourExceptionViewDataImpl exceptionData) {
    if (getStartDate() != null && exceptionData.getStartDate() != null && getStartDate().compareTo(exceptionData.getStartDate()) == 0) {
      return 0;
    }
    if (getStartDate() != null && exceptionData.getStartDate() != null) {
      return getStartDate().compareTo(exceptionData.getStartDate());
    }
    return -1;
  }
}

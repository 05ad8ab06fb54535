/*
 * Base view data for weekly store hours. Day names are matched case-insensitively against a fixed
 * Sunday-first English list. That match decides whether a day is today and which localized name
 * the injected LocalizedStringSource returns. getShortDay only truncates the string it is given.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.core.LocalizedString;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

public abstract class StoreOpeningHourViewDataImpl extends InjectableViewData implements Serializable {
  /**
   * Order matches Calendar.DAY_OF_WEEK minus one, so Sunday is 0 and Saturday is 6.
   */
  private static final String[] DAYS_OF_WEEK = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

  /**
   * Set by the injector; transient, so it is null again after deserialization until re-injected.
   */
  transient LocalizedStringSource localizedStringSource;

  /**
   * E.g. "Monday" has index 1, and on a Monday Calendar gives 2, minus 1 is 1, so true; unknown
   * names give -1 and never match.
   */
  public boolean isToday(String day) {
    if (day != null) {
      // Calendar.DAY_OF_WEEK starts at 1 for Sunday
      int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
      int dayVal = Arrays.asList(DAYS_OF_WEEK).indexOf(day.toLowerCase());
      return today == dayVal;
    }
    return false;
  }

  /**
   * Returns null for a null or unrecognized name; otherwise the localized string for that index.
   */
  public String getDay(String day) {
    if (day != null) {
      int dayVal = Arrays.asList(DAYS_OF_WEEK).indexOf(day.toLowerCase());
      if (dayVal > -1) {
        String day2 = null;
        switch (dayVal) {
          case 0:
            day2 = localizedStringSource.get(LocalizedString.DAY_OF_WEEK_SUNDAY);
            break;
          case 1:
            day2 = localizedStringSource.get(LocalizedString.DAY_OF_WEEK_MONDAY);
            break;
          case 2:
            day2 = localizedStringSource.get(LocalizedString.DAY_OF_WEEK_TUESDAY);
            break;
          case 3:
            day2 = localizedStringSource.get(LocalizedString.DAY_OF_WEEK_WEDNESDAY);
            break;
          case 4:
            day2 = localizedStringSource.get(LocalizedString.DAY_OF_WEEK_THURSDAY);
            break;
          case 5:
            day2 = localizedStringSource.get(LocalizedString.DAY_OF_WEEK_FRIDAY);
            break;
          case 6:
            day2 = localizedStringSource.get(LocalizedString.DAY_OF_WEEK_SATURDAY);
            break;
          default:
            break;

        }
        return day2;
      }
    }
    return null;
  }

  /**
   * Cuts the given string, not a localized name: "wednesday" becomes "wed", and strings of three
   * characters or fewer come back unchanged.
   */
  public String getShortDay(String day) {
    if (day != null) {
      if (day.length() > 3) {
        return day.substring(0, 3);
      } else {
        return day;
      }
    }
    return null;
  }
}

/*
 * Formatter contract; setTimezone changes the zone that later format calls render in.
 */
package com.dralanor.scratch.core.date;

import java.util.Date;
import java.util.TimeZone;

/**
 * Turns dates into text in one fixed format.
 */
public interface SCRATCHDateFormatter {
    void setTimezone(TimeZone timeZone);

    String format(Date date);
}

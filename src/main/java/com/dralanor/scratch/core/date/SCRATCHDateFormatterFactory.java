package com.dralanor.scratch.core.date;

import java.util.Locale;

/**
 * Makes the date formatters the library needs.
 */
public interface SCRATCHDateFormatterFactory {
    /**
     * Formats as in HTTP headers, for example "Tue, 15 Nov 1994 08:12:31 GMT".
     */
    SCRATCHDateFormatter createRFC1123DateFormatter(Locale locale);
}

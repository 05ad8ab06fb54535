/*
 * Formats numbers as plain text in the current language's locale, with no grouping separators and
 * a caller-chosen maximum number of fraction digits.
 */
package com.pelranex.service.impl;

import com.pelranex.service.LanguageService;
import com.pelranex.service.NumberFormatter;
import com.pelranex.util.LocaleUtil;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatterImpl implements NumberFormatter {

    /**
     * Language code passed to LocaleUtil when no language service is held.
     */
    private static final String DEFAULT_LOCALE = "en";

    private final LanguageService languageService;


    public NumberFormatterImpl(LanguageService languageService) {
        this.languageService = languageService;
    }


    @Override
    public String format(double number, int decimal) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(getLocale());
        // With grouping off, 1234567.891 formatted with decimal 2 in an English locale gives
        // 1234567.89 instead of 1,234,567.89.
        numberFormat.setGroupingUsed(false);
        // Only the maximum is set, so the minimum stays at zero and trailing zeros are dropped:
        // 2.5 with decimal 2 prints as 2.5.
        numberFormat.setMaximumFractionDigits(decimal);

        return numberFormat.format(number);
    }


    private Locale getLocale() {
        // A null service falls back to the en code; otherwise the language is read on every call.
        return languageService == null ? LocaleUtil.getLocale(DEFAULT_LOCALE) : LocaleUtil.getLocale(languageService.getLanguage());
    }
}

/*
 * Formats amounts as currency text in the locale of the language the language service currently
 * reports.
 */
package com.pelranex.service.impl;

import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.LanguageService;
import com.pelranex.util.LocaleUtil;

import java.text.NumberFormat;
import java.util.Locale;

import javax.annotation.Nonnull;

public class CurrencyFormatterImpl implements CurrencyFormatter {

    private final LanguageService languageService;


    public CurrencyFormatterImpl(@Nonnull LanguageService languageService) {
        this.languageService = languageService;
    }


    @Override
    public String formatCurrency(double value) {
        // The locale is resolved on every call, so a language change applies to the next formatted
        // amount without rebuilding this object.
        Locale locale = LocaleUtil.getLocale(languageService.getLanguage());
        return NumberFormat.getCurrencyInstance(locale).format(value);
    }

}

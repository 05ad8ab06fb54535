/*
 * Supplies the title and message for special scan content, each looked up from
 * localizedStringSource by a LocalizedString key in a final field initializer; getTitle returns
 * the title upper-cased, getMessage the text as stored.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ScanSpecialContentViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

public class ScanSpecialContentViewDataImpl extends InjectableViewData implements ScanSpecialContentViewData {
    LocalizedStringSource localizedStringSource;

    private final String title = localizedStringSource.get(LocalizedString.SCAN_SPECIAL_CONTENT_TITLE);
    private final String message =  localizedStringSource.get(LocalizedString.SCAN_SPECIAL_CONTENT_MESSAGE);

    @Nonnull
    @Override
    public String getTitle() {
        // toUpperCase without arguments applies the default locale's casing rules.
        return title.toUpperCase();
    }

    @Nonnull
    @Override
    public String getMessage() {
        return message;
    }
}

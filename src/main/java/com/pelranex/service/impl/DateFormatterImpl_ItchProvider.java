/*
 * Builds a new DateFormatterImpl on each get call, taking its LanguageService from the enclosing
 * Itch scope with no qualifier values.
 */
package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

public final class DateFormatterImpl_ItchProvider extends ItchNewInstanceProvider<DateFormatterImpl> {

    @Override
    public DateFormatterImpl get() {
        return new DateFormatterImpl(scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()));
    }
}

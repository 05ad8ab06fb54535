/*
 * Builds a new ValidityPeriodServiceImpl on each get call, resolving its nine constructor
 * dependencies from the enclosing Itch scope with empty qualifier values.
 */
package com.pelranex.service.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;

public final class ValidityPeriodServiceImpl_ItchProvider extends ItchNewInstanceProvider<ValidityPeriodServiceImpl> {

    @Override
    public ValidityPeriodServiceImpl get() {
        // Arguments are matched by position: date provider, key-value storage, application state,
        // date formatter, localized string source, application context, configuration service,
        // timezone provider, then analytics, so reordering the constructor's parameters requires
        // changing this call. Because every get constructs a new service, each instance sets up
        // its own foreground and timezone subscriptions and publishes the stored period when it is
        // created.
        return new ValidityPeriodServiceImpl(scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()));
    }
}

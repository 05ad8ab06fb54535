/*
 * Builds a new ErrorReportingServiceImpl on each get call, resolving its CrashReportingService
 * from the enclosing Itch scope; being in the same package lets it call the package-private
 * constructor.
 */
package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CrashReportingService;

public final class ErrorReportingServiceImpl_ItchProvider extends ItchNewInstanceProvider<ErrorReportingServiceImpl> {

    @Override
    public ErrorReportingServiceImpl get() {
        return new ErrorReportingServiceImpl(scope.get(ItchType.of(CrashReportingService.class), ItchQualifierValues.empty()));
    }
}

/*
 * Itch provider that constructs a new StoreServiceIGA on each get call. It resolves the three
 * dependencies from the scope by type with empty qualifiers. The argument order must follow the
 * constructor: HTTP operation factory, error reporting service, repository bridge.
 */
package com.pelranex.service.store.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.service.ErrorReportingService;

public final class StoreServiceIGA_ItchProvider extends ItchNewInstanceProvider<StoreServiceIGA> {
    @Override
    public StoreServiceIGA get() {
        return new StoreServiceIGA(
            scope.get(ItchType.of(StoreHttpOperationFactoryOverture.class), ItchQualifierValues.empty()), 
            scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty())
            ,scope.get(ItchType.of(StoreRepositoryBackBridge.class), ItchQualifierValues.empty()));
    }
}

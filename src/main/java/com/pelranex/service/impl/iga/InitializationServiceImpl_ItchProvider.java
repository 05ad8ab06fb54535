/*
 * Creates a new InitializationServiceImpl on each get call by looking up its four dependencies in
 * the scope by type, each with empty qualifier values. Because that constructor starts its
 * subscription immediately, every instance built here begins listening as soon as it is created.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.ScopeRepositoryBackBridge;
import com.pelranex.service.CrashReportingService;

public final class InitializationServiceImpl_ItchProvider extends ItchNewInstanceProvider<InitializationServiceImpl> {
    @Override
    public InitializationServiceImpl get() {
        // The lookups are in the constructor's parameter order: property resolver, crash
        // reporting, configuration bridge, then scope bridge.
        return new com.pelranex.service.impl.iga.InitializationServiceImpl(
                scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty()),scope.get(ItchType.of(CrashReportingService.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ConfigurationRepositoryBackBridge.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ScopeRepositoryBackBridge.class), ItchQualifierValues.empty()));
    }
}

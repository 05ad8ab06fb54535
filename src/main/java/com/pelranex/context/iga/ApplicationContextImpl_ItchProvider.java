/*
 * Builds a new ApplicationContextImpl on each get call. It pulls the four constructor dependencies
 * from the injection scope, each looked up by its class with an empty qualifier. The constructor
 * is package-private, so the provider has to live in the same package.
 */
package com.pelranex.context.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.bridge.OvertureProfileRepositoryBackBridge;
import com.pelranex.bridge.StoreRepositoryBackBridge;

/**
 * com.pelranex.context.iga.ApplicationContextImpl -> com.pelranex.context.iga.ApplicationContextImpl_ItchProvider
 */
public final class ApplicationContextImpl_ItchProvider extends ItchNewInstanceProvider<com.pelranex.context.iga.ApplicationContextImpl> {
  @java.lang.Override
  public com.pelranex.context.iga.ApplicationContextImpl get() {
    // Argument order must match the constructor: property resolver, profile bridge, authentication
    // bridge, store bridge.
    return new com.pelranex.context.iga.ApplicationContextImpl(
        scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(OvertureProfileRepositoryBackBridge.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(OvertureAuthenticationRepositoryBackBridge.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(StoreRepositoryBackBridge.class), ItchQualifierValues.empty())      
            );
    }
}

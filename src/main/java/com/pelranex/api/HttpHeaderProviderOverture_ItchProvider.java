/*
 * Injection provider that constructs a new HttpHeaderProviderOverture on each get(), so instances
 * never share their lastToken.
 */
package com.pelranex.api;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;

/**
 * Builds the header provider from the scope's authentication bridge.
 */
public final class HttpHeaderProviderOverture_ItchProvider extends ItchNewInstanceProvider<HttpHeaderProviderOverture> {

    @Override
    public HttpHeaderProviderOverture get() {
        // The authentication bridge comes from the provider's scope, looked up by its type with an
        // empty qualifier.
        return new HttpHeaderProviderOverture(scope.get(ItchType.of(OvertureAuthenticationRepositoryBackBridge.class), ItchQualifierValues.empty()));
    }
}

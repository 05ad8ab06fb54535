/*
 * Makes a new LanguageProviderImpl on each get call, wiring in the DynamicItchPropertyResolver
 * resolved with no qualifier.
 */
package com.pelranex.context;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;

public final class LanguageProviderImpl_ItchProvider extends ItchNewInstanceProvider<LanguageProviderImpl> {
    @Override
    public LanguageProviderImpl get() {
        return new LanguageProviderImpl(scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty()));
    }
}

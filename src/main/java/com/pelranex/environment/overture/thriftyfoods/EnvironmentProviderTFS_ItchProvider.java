/*
 * EnvironmentProviderTFS keeps no state, so a new instance per get() behaves exactly like any
 * other one.
 */
package com.pelranex.environment.overture.thriftyfoods;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Each get() builds a new Thrifty Foods environment provider; it takes nothing from the scope.
 */
public final class EnvironmentProviderTFS_ItchProvider extends ItchNewInstanceProvider<EnvironmentProviderTFS> {
    @Override
    public EnvironmentProviderTFS get() {
        return new EnvironmentProviderTFS();
    }
}

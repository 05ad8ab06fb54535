/*
 * EnvironmentProviderIGA holds no state, so separate instances behave identically and get() may be
 * called as often as needed.
 */
package com.pelranex.environment.overture.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Each get() builds a new IGA environment provider; it takes nothing from the scope.
 */
public final class EnvironmentProviderIGA_ItchProvider extends ItchNewInstanceProvider<EnvironmentProviderIGA> {
    @Override
    public EnvironmentProviderIGA get() {
        return new EnvironmentProviderIGA();
    }
}

/*
 * Pairs a registered provider with the qualifier values it was registered under. ItchScope can
 * then keep several providers per type, in registration order, and predicates can choose among
 * them by their qualifiers.
 */
package com.dralanor.itch.core;

import com.dralanor.itch.core.qualifier.ItchQualifierValues;

public class ItchProviderHolder<T> {
    private ItchProvider<? extends T> itchProvider;
    private ItchQualifierValues qualifierValues;

    public ItchProviderHolder(
        ItchProvider<? extends T> itchProvider,
        ItchQualifierValues qualifierValues)
    {
        this.itchProvider = itchProvider;
        this.qualifierValues = qualifierValues;
    }

    public ItchProvider<? extends T> getItchProvider() {
        return itchProvider;
    }

    public ItchQualifierValues getQualifierValues() {
        return qualifierValues;
    }
}

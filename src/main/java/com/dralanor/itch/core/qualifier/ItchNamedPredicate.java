/*
 * Lenient name filter: if the request or the provider lacks ItchNamed, the provider passes. Only
 * when both carry it must the values be non-null and equal.
 */
package com.dralanor.itch.core.qualifier;

import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;

public class ItchNamedPredicate implements ItchProviderPredicate {
    @Override
    public boolean test(ItchScope scope, ItchProviderHolder provider, ItchQualifierValues qualifierValues) {
        // For example, a request named a accepts an unnamed provider but rejects one named b.
        if (!qualifierValues.containsQualifier(ItchNamed.class) || !provider.getQualifierValues().containsQualifier(ItchNamed.class)) {
            return true;
        }
        String qualifierValue = (String) qualifierValues.getValue(ItchNamed.class);
        String providerValue = (String) provider.getQualifierValues().getValue(ItchNamed.class);
        return qualifierValue != null && providerValue != null
                && providerValue.equals(qualifierValue);
    }
}

/*
 * Accepts a provider only when its ItchNamedExclusive value equals the request's, so an unnamed
 * request matches only unnamed providers.
 */
package com.dralanor.itch.core.qualifier;

import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;

public class ItchNamedExclusivePredicate implements ItchProviderPredicate {
    @Override
    public boolean test(ItchScope scope, ItchProviderHolder provider, ItchQualifierValues qualifierValues) {
        // getValue gives null when the qualifier is missing, so an absent name and a null name are
        // treated alike.
        String qualifierValue = (String) qualifierValues.getValue(ItchNamedExclusive.class);
        String providerValue = (String) provider.getQualifierValues().getValue(ItchNamedExclusive.class);
        return qualifierValue == providerValue // Check if both are null
                || (qualifierValue != null && providerValue != null
                && providerValue.equals(qualifierValue)); // If both not null, check for equality
    }
}

/*
 * Looks a key up in the wrapped resolvers in iteration order and answers from the first one whose
 * contains reports it, so earlier resolvers take priority.
 */
package com.dralanor.itch.core.property;

import java.util.Collection;

/**
 * Wraps a collection of {@link ItchPropertyResolver}, and allows for priority resolving of fields
 */
public class ItchPropertyResolverCollection extends ItchAbstractPropertyResolver {
    private Collection<ItchPropertyResolver> propertyResolvers;

    public ItchPropertyResolverCollection(Collection<ItchPropertyResolver> propertyResolvers) {
        this.propertyResolvers = propertyResolvers;
    }

    @Override
    public boolean contains(String key) {
        for (ItchPropertyResolver resolver : propertyResolvers) {
            if (resolver.contains(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get(String key) {
        for (ItchPropertyResolver resolver : propertyResolvers) {
            // Checking contains before get means a resolver holding the key with a null value
            // still wins over later ones.
            if (resolver.contains(key)) {
                return resolver.get(key);
            }
        }
        return null;
    }
}

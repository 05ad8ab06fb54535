/*
 * Decides whether a scope's holder may serve a lookup with the given qualifiers.
 */
package com.dralanor.itch.core;

import com.dralanor.itch.core.qualifier.ItchQualifierValues;

public interface ItchProviderPredicate {
    boolean test(ItchScope scope, ItchProviderHolder holder, ItchQualifierValues qualifierValues);
}

/*
 * Describes one change event: the model that changed and the set of properties involved. The
 * constructor gathers the single and varargs properties into a set, dropping nulls and duplicates,
 * and stores null when none remain.
 */
package com.dralanor.scratch.model.impl;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.SCRATCHObservableModel;

import java.util.HashSet;
import java.util.Set;

public class SCRATCHPropertyChangeImpl<T extends SCRATCHObservableModel> implements SCRATCHObservableModel.PropertyChange<T> {
    private final T sender;
    private final Set<SCRATCHModelProperty> properties;

    public SCRATCHPropertyChangeImpl(final T sender, final SCRATCHModelProperty property, final SCRATCHModelProperty... properties) {
        this.sender = sender;
        Set<SCRATCHModelProperty> propertySet = new HashSet<>();
        if (property != null) {
            propertySet.add(property);
        }
        for (SCRATCHModelProperty p : properties) {
            if (p != null) {
                propertySet.add(p);
            }
        }
        // Null rather than an empty set signals that no specific property was named.
        this.properties = propertySet.isEmpty() ? null : propertySet;
    }

    @Override
    public T sender() {
        return sender;
    }

    @Override
    public SCRATCHModelProperty property() {
        // Yields a property only when exactly one distinct property remains; (a, a) gives a, while
        // (a, b) or none gives null.
        return properties != null && properties.size() == 1 ? properties.iterator().next() : null;
    }

    @Override
    public Set<SCRATCHModelProperty> properties() {
        return properties;
    }
}

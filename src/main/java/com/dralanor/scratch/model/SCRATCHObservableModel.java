/*
 * Data-binding observable models that describe each change with its sender and the set of changed
 * properties.
 */
package com.dralanor.scratch.model;

import androidx.databinding.Observable;

import java.util.Set;

/**
 * A model whose property changes are published as {@link PropertyChange} events; it is a data
 * binding Observable, so it can be the sender of binding callbacks.
 */
public interface SCRATCHObservableModel<T> extends Observable {
    interface PropertyChange<T> {
        T sender();

        /**
         * The changed property when exactly one changed, else null.
         */
        SCRATCHModelProperty property();

        /**
         * Every changed property; when it holds exactly one, property() returns that one.
         */
        Set<SCRATCHModelProperty> properties();
    }
}

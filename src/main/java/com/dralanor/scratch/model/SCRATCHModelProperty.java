/*
 * A value object describing a model property by its name, accessor names and type. Instances
 * compare by value, so they can serve as set members and map keys, and they are Serializable.
 */
package com.dralanor.scratch.model;

import java.io.Serializable;

/**
 * Describes one property of a model: its name, the names of its getter and setter, and its type.
 * Two descriptions are equal when all four match.
 */
public class SCRATCHModelProperty<P> implements Serializable {
    private final String name;
    private final String getterName;
    private final String setterName;
    /**
     * Class<? super P> lets a generic property such as List<String> be described by the raw List
     * class.
     */
    private final Class<? super P> type;

    public SCRATCHModelProperty(String name, String getterName, String setterName, Class<? super P> type) {
        this.name = name;
        this.getterName = getterName;
        this.setterName = setterName;
        this.type = type;
    }

    public String name() {
        return name;
    }

    public String getterName() {
        return getterName;
    }

    public String setterName() {
        return setterName;
    }

    public Class<? super P> type() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SCRATCHModelProperty<?> other = (SCRATCHModelProperty<?>) o;
        return name.equals(other.name) && getterName.equals(other.getterName)
                && setterName.equals(other.setterName) && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        // Uses only name and type. Equal objects always share both, so this stays consistent with
        // equals.
        return 31 * name.hashCode() + type.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

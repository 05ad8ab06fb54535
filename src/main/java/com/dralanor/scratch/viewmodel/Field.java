/*
 * A field key whose identity is the instance itself: each Field takes the next number from a
 * shared counter, and equals and hashCode use only that number.
 */
package com.dralanor.scratch.viewmodel;

import java.util.concurrent.atomic.AtomicInteger;

public class Field<T> implements FieldInterface<T> {

    private static final AtomicInteger instanceSequence = new AtomicInteger();

    private final int instanceId = instanceSequence.incrementAndGet();

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Field field = (Field) o;

        return instanceId == field.instanceId;
    }

    @Override
    public int hashCode() {
        return instanceId;
    }
}

package com.dralanor.scratch.core.entity;

/**
 * Identifies an Enum internally in a String format.
 * It allows to store the Enum value as its key in the database.
 * You should use the `SCRATCHKeyTypeMapper` to convert those keys into their final Enum value.
 */
@SuppressWarnings("WeakerAccess")
public interface SCRATCHKeyTypeWithValue<T> extends SCRATCHKeyType {

    T getValue();

}

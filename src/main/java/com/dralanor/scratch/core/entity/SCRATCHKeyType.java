package com.dralanor.scratch.core.entity;

import java.io.Serializable;

/**
 * Identifies an Enum internally in a String format.
 * It allows to store the Enum value as its key in the database.
 * You should use the `SCRATCHKeyTypeMapper` to convert those keys into their final Enum value.
 */
public interface SCRATCHKeyType extends Serializable {

    /**
     * The internal key which is used to identify this object
     *
     * @return the identifier of this object (can be used as an unique identifier)
     */
    String getKey();

}

/*
 * Custom attribute carrying one boolean value, tagged by BOOLEAN_ATTRIBUTE_TYPE.
 */
package com.pelranex.model;

public interface BooleanAttribute extends CustomAttribute {
    String BOOLEAN_ATTRIBUTE_TYPE = "ValueOfBoolean";

    boolean value();
}

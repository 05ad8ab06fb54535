package com.pelranex.model;

/**
 * Decimal custom attribute
 */
public interface DecimalAttribute extends CustomAttribute {

    /**
     * Primitive, so there is no null value; an unset value reads as 0.0.
     */
    double value();

}

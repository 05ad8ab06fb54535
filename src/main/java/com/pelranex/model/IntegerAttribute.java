/*
 * Declares a CustomAttribute whose value is a primitive int, so the value can never be null.
 */
package com.pelranex.model;

public interface IntegerAttribute extends CustomAttribute
{
    public int value();
}

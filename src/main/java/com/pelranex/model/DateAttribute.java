/*
 * Custom attribute type whose value is exposed as a String.
 */
package com.pelranex.model;

public interface DateAttribute extends CustomAttribute {

    String value();
}

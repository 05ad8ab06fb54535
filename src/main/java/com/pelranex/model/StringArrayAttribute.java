/*
 * Custom attribute whose value is exposed as a list of strings.
 */
package com.pelranex.model;

import java.util.List;

public interface StringArrayAttribute extends CustomAttribute {
   List<String> value();
}

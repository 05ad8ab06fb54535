/*
 * Custom attribute whose value is a list of strings.
 */
package com.pelranex.model;

import java.util.List;

public interface GuidListAttribute extends CustomAttribute {

    List<String> value();

}

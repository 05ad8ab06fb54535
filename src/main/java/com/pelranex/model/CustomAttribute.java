/*
 * Serializable model whose only value is a type string.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CustomAttribute extends Serializable {

    String type();
}

/*
 * Serializable read-only contract exposing three string fields and one int field.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface Category extends Serializable {

	String id();

	String displayName();

	String internalName();

	int floorPlanOrder();
}

/*
 * Marker interface with no members; its model types carry no fields.
 */
package com.pelranex.model;

public interface NoResults {
}

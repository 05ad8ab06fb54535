/*
 * Exposes a point as a latitude and longitude pair of primitive doubles.
 */
package com.pelranex.model;

public interface Coordinates {
    double latitude();

    double longitude();

}

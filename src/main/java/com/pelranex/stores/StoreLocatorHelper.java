/*
 * Holds default map latitude, longitude and zoom, with equal initial and camera-move zoom.
 */
package com.pelranex.stores;

public class StoreLocatorHelper {

    public static final double DEFAULT_LATITUDE = 45.5092468;

    public static final double DEFAULT_LONGITUDE = -73.6505914;

    public static final float DEFAULT_ZOOM_LEVEL = 13;

    public static final float CAMERA_MOVE_ZOOM_LEVEL = 13;

}

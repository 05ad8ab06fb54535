/*
 * Three scale modes that ImageURIViewModel reports through getScaleType.
 */
package com.pelranex.viewmodel.components.imageURI;

public enum ScaleType {
    FIT_CENTER, CENTER_INSIDE, CENTER_CROP
}

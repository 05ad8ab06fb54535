/*
 * Pairs a display name with its underlying string value.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

public interface LookUpValueViewData extends Serializable{
    String getDisplayName();
    String getValue();
}

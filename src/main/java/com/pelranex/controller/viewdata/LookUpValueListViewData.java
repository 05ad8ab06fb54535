/*
 * Named list of lookup values, each one a LookUpValueViewData.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;
import java.util.List;

public interface LookUpValueListViewData extends Serializable {
    String getDisplayName();
    List<LookUpValueViewData> getValues();
}

/*
 * Store summaries plus a flag for showing the no-nearby-stores label.
 */
package com.pelranex.controller.viewdata;

import java.util.List;

public interface NearestStoresViewData {
    List<StoreSummaryViewData> getStoreSummaryViewDataList();
    boolean displayNoNearbyStoresLabel();
}

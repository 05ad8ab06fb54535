/*
 * Immutable holder pairing a flag, which tells the view to show a no-nearby-stores label, with the
 * list of store summaries to display.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.NearestStoresViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;

import java.util.List;

public class NearestStoresViewDataImpl implements NearestStoresViewData {
    private final boolean displayNoNearbyStoresLabel;
    private final List<StoreSummaryViewData> storeSummaryViewDataList;

    public NearestStoresViewDataImpl(boolean displayNoNearbyStoresLabel, List<StoreSummaryViewData> storeSummaryViewDataList) {
        this.displayNoNearbyStoresLabel = displayNoNearbyStoresLabel;
        // Keeps the caller's list reference without copying it, so later changes to that list show
        // through getStoreSummaryViewDataList.
        this.storeSummaryViewDataList = storeSummaryViewDataList;
    }

    @Override
    public boolean displayNoNearbyStoresLabel() {
        return displayNoNearbyStoresLabel;
    }

    @Override
    public List<StoreSummaryViewData> getStoreSummaryViewDataList() {
        return storeSummaryViewDataList;
    }

}

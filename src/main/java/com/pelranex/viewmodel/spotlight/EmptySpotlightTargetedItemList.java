/*
 * Spotlight definition with no items: getItems returns an empty list, so SpotlightViewModelImpl
 * builds zero targets from it.
 */
package com.pelranex.viewmodel.spotlight;

import java.util.Collections;
import java.util.List;

public class EmptySpotlightTargetedItemList implements SpotlightTargetedItemList {

    @Override
    public String getSpotlightKey() {
        return "EmptySpotlightTargetedItemList";
    }

    @Override
    public List<SpotlightTargetedItem> getItems() {
        return Collections.emptyList();
    }
}

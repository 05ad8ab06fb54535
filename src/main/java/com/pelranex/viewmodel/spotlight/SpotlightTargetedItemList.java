/*
 * Spotlight definition: a storage key recording that it was seen, plus items carrying title and
 * description keys.
 */
package com.pelranex.viewmodel.spotlight;

import com.pelranex.core.LocalizedString;

import java.util.List;

public interface SpotlightTargetedItemList {

    String getSpotlightKey();

    List<SpotlightTargetedItem> getItems();

    interface SpotlightTargetedItem {
        LocalizedString getTitleKey();
        LocalizedString getDescriptionKey();
    }
}

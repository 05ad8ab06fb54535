package com.pelranex.viewmodel.shoppinglist.tab;

/**
 * Identifies the tabs of the Lists screen.
 * <p>
 * Tabs order is determined by the position of their identifier.
 * The first item is the tab at index zero.
 */
public enum ListTabContent {
    /**
     * Ordinals are used as segmented control indexes, so LISTS must stay at 0 and TADA at 1.
     */
    LISTS,
    TADA
}

package com.pelranex.viewmodel.shoppinglist.tab;

import com.dralanor.scratch.core.event.SCRATCHObservable;

/**
 * Determines which controls are available to show on the Lists screen.
 */
public interface ListTabContentProvider {
    /**
     * Emits true when the tab switch should be visible, and false hides it.
     */
    SCRATCHObservable<Boolean> showSegmentedControl();
}

/*
 * Supplies a ListTabContentProvider whose showSegmentedControl is a constant observable that is
 * always true, with no state or dependencies.
 */
package com.pelranex.viewmodel.shoppinglist.tab.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.pelranex.viewmodel.shoppinglist.tab.ListTabContentProvider;

public class ListTabContentProviderImplIGA implements ListTabContentProvider {

    @Override
    public SCRATCHObservable<Boolean> showSegmentedControl() {
        return SCRATCHObservables.justTrue();
    }
}

/*
 * Creates a new ListTabViewModelImpl on each get call, resolving its content provider and
 * localized string source from the injection scope by type with empty qualifiers.
 */
package com.pelranex.viewmodel.shoppinglist.tab;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ListTabViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ListTabViewModelImpl> {
    @Override
    public ListTabViewModelImpl get() {
        return new ListTabViewModelImpl(scope.get(ItchType.of(ListTabContentProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}

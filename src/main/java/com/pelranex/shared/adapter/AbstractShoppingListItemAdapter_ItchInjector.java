/*
 * Fills the adapter's stringSource field from the Itch scope, using the LocalizedStringSource type
 * and an empty qualifier. This has to run before any checked product row is bound.
 */
package com.pelranex.shared.adapter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class AbstractShoppingListItemAdapter_ItchInjector extends ItchInjector<AbstractShoppingListItemAdapter> {
    public AbstractShoppingListItemAdapter_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(AbstractShoppingListItemAdapter abstractShoppingListItemAdapter) {
        abstractShoppingListItemAdapter.stringSource = this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}

/*
 * Itch injector that fills NoGiftViewDataImpl's dependencies from a scope, writing the unqualified
 * LocalizedStringSource binding straight into the package-private field.
 */
package com.pelranex.presenter.gift.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class NoGiftViewDataImpl_ItchInjector extends ItchInjector<NoGiftViewDataImpl>
{
    public NoGiftViewDataImpl_ItchInjector(ItchScope scope)
    {
        super(scope);
    }
    @Override
    public void inject(NoGiftViewDataImpl target)
    {
        // Looked up with empty qualifiers, so it takes the default LocalizedStringSource binding
        // in the scope.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}

/*
 * Sets the dialog's package-private localizedStringSource field from the injection scope,
 * resolving it by its class with an empty qualifier set, so the dialog receives whatever
 * unqualified string source the scope binds.
 */
package com.pelranex.popup;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class UserCommentsDialog_ItchInjector extends ItchInjector<UserCommentsDialog> {

    public UserCommentsDialog_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final UserCommentsDialog instance) {
        instance.localizedStringSource = this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}

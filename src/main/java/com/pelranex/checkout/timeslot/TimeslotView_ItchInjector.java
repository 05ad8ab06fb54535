/*
 * Injects the LocalizedStringSource from the given ItchScope into a TimeslotView, looking it up by
 * its type with an empty qualifier and assigning the target's field directly.
 */
package com.pelranex.checkout.timeslot;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class TimeslotView_ItchInjector extends ItchInjector<TimeslotView> {
    public TimeslotView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(TimeslotView target) {
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}

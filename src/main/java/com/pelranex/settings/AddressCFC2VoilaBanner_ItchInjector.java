/*
 * Injector whose inject does nothing; it neither sets fields nor calls a base class injector.
 */
package com.pelranex.settings;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * The banner declares no injected fields, so there is nothing to fill.
 */
public final class AddressCFC2VoilaBanner_ItchInjector extends ItchInjector<AddressCFC2VoilaBanner> {
    public AddressCFC2VoilaBanner_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AddressCFC2VoilaBanner target) {
    }
}

/*
 * Supplies group view models to the provider framework; each get() call constructs a new,
 * separate, empty group.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

@SuppressWarnings("all")
public final class RadioButtonGroupViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RadioButtonGroupViewModelImpl> {

    @Override
    public RadioButtonGroupViewModelImpl get() {
        return new RadioButtonGroupViewModelImpl();
    }
}

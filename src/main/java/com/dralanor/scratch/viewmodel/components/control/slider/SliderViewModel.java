/*
 * Contract for a slider control's view model: its current value, the bounds it lies between, and a
 * setter for the value.
 */
package com.dralanor.scratch.viewmodel.components.control.slider;

import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;

import javax.annotation.Nonnull;

public interface SliderViewModel extends ControlViewModel {
    @Nonnull Integer getValue();
    @Nonnull Integer getMinimumValue();
    @Nonnull Integer getMaximumValue();

    void setValue(@Nonnull Integer value);
}

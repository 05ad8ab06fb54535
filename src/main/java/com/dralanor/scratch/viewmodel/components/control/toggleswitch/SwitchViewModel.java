/*
 * Contract for a toggle control's view model, adding a nonnull on state that can be read and set
 * on top of ControlViewModel.
 */
package com.dralanor.scratch.viewmodel.components.control.toggleswitch;

import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;

import javax.annotation.Nonnull;

public interface SwitchViewModel extends ControlViewModel {
    @Nonnull
    Boolean isOn();

    void setIsOn(@Nonnull Boolean value);
}

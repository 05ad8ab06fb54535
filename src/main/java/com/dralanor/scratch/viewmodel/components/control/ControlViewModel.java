/*
 * Extends the component contract with a non-null enabled flag beside hidden.
 */
package com.dralanor.scratch.viewmodel.components.control;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nonnull;

public interface ControlViewModel extends ComponentViewModel {

    @Nonnull
    Boolean isEnabled();
}

/*
 * Declares a text field view model that also reports a focus request and an optional string format
 * action.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;

import javax.annotation.Nullable;

public interface FocusableTextFieldViewModel extends TextFieldViewModel {
    boolean focusRequested();
    @Nullable TransformAction<String> getFormatAction();
}

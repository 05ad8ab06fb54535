/*
 * Defines an abstract control view model for text input that exposes its current text, the text
 * field it drives and a clear button. A nested Context carries a TextFieldViewModelBase through
 * chained calls.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class TextInputViewModel implements ObservableViewModel, ControlViewModel {

    @Nullable
    public abstract String getText();

    public abstract void setText(@Nullable String text);

    @Nonnull
    public abstract TextFieldViewModel getTextField();

    @Nonnull
    public abstract ButtonViewModel getClearButton();

    @ParametersAreNonnullByDefault
    public static class Context {
        /**
         * Package-private and mutable; stays null until withTextField sets it.
         */
        TextFieldViewModelBase textField;

        /**
         * Returns this so calls can be chained.
         */
        public Context withTextField(TextFieldViewModelBase textField) {
            this.textField = textField;
            return this;
        }
    }
}

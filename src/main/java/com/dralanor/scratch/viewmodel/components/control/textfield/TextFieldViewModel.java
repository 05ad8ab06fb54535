/*
 * Declares the read side of a text field model: text, colour, placeholder, start and end images,
 * length limit, input and return-key types, and three actions. The nullness annotations mark which
 * values a caller may find missing.
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface TextFieldViewModel extends ControlViewModel {
    @Nullable String getText();
    /**
     * setText is the only write declared here; the multiline base class adds setters for every
     * other field.
     */
    void setText(@Nullable String text);
    @Nullable Color getTextColor();
    @Nullable String getPlaceholderText();
    @Nullable ImageResource getEndImage();
    @Nullable ImageResource getStartImage();
    @Nullable Integer getMaximumLength();
    @Nonnull TextFieldInputType getInputType();
    @Nonnull ReturnKeyType getReturnKeyType();
    @Nullable Action getReturnKeyTapped();
    @Nullable Action getFocusGained();
    @Nullable Action getFocusLost();
}

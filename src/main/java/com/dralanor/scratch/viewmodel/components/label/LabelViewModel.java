package com.dralanor.scratch.viewmodel.components.label;

import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nullable;

// SCRATCH:BEGIN:UNMANAGED

// SCRATCH:END:UNMANAGED
public interface LabelViewModel extends ComponentViewModel {
    // SCRATCH:BEGIN:getText
    // SCRATCH:END:getText
    @Nullable
    String getText();

    // SCRATCH:BEGIN:getTextColor
    // SCRATCH:END:getTextColor
    @Nullable
    Color getTextColor();

    // SCRATCH:BEGIN:customMethod
    // SCRATCH:END:customMethod

}

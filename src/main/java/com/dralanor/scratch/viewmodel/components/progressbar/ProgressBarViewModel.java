package com.dralanor.scratch.viewmodel.components.progressbar;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nonnull;

// SCRATCH:BEGIN:UNMANAGED

// SCRATCH:END:UNMANAGED
public interface ProgressBarViewModel extends ComponentViewModel {
    // SCRATCH:BEGIN:getProgress
    // SCRATCH:END:getProgress
    @Nonnull
    Double getProgress();

    // SCRATCH:BEGIN:customMethod
    // SCRATCH:END:customMethod

}

/*
 * Abstract spotlight view model exposing target view models and a spotlightFinished callback,
 * which SpotlightViewModelImpl uses to persist its key and clear targets.
 */
package com.pelranex.viewmodel.spotlight;

import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class SpotlightViewModel implements ObservableViewModel {

    @Nonnull
    public abstract List<SpotlightTargetViewModel> getTargets();

    public abstract void spotlightFinished();

}

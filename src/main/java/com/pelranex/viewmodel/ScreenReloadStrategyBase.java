/*
 * Implements the reload strategy by sending both the reload stream and the received-data signal to
 * one observable that subclasses supply. refreshIfNeeded does nothing here.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class ScreenReloadStrategyBase implements ScreenReloadStrategy {
    @Nonnull
    @Override
    public SCRATCHObservable<ReloadReason> shouldReload() {
        return getConcreteReloadObservable();
    }

    @Override
    public void refreshIfNeeded() {

    }

    @Override
    public void setReceivedDataState() {
        // Acts on the same observable that shouldReload returns.
        getConcreteReloadObservable().setReceivedData();
    }

    public abstract AbstractShouldReloadScreenObservable getConcreteReloadObservable();
}

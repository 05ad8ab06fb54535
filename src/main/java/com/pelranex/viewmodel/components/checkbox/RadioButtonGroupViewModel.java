/*
 * Defines the abstract observable contract for a radio button group, meaning its button list and
 * selected position, plus a chainable Context that stores the caller's button list reference
 * without copying it.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class RadioButtonGroupViewModel implements ObservableViewModel {

    @Nonnull
    public abstract List<RadioButtonViewModel> getRadioButtons();

    public abstract int getSelectedIndex();

    public static class Context {
        List<RadioButtonViewModelBase> radioButtonViewModels;

        public Context withRadioButtons(@Nonnull List<RadioButtonViewModelBase> radioButtonViewModels) {
            this.radioButtonViewModels = radioButtonViewModels;
            return this;
        }
    }
}

/*
 * Concrete labeled switch that builds its title label and switch control from a Context in one
 * transaction, then changes switch state by updating the existing switch control through
 * ViewModelHelper.
 */
package com.pelranex.viewmodel.components;

import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.helper.ViewModelHelper;

@FieldsAndParametersAreNonnullByDefault
public class LabeledSwitchViewModelImpl extends LabeledSwitchViewModelBase implements InitializableViewModel<LabeledSwitchViewModel.Context> {
    @Override
    public void initialize(Context context) {
        startTransaction()
                .title(ViewModelHelper.HtmlLabel.create(context.getTitle()))
                .switchControl(ViewModelHelper.Switch.create(context.getIsOn(), context.getEnabled()))
                .apply();
    }

    /**
     * Relies on initialize having stored a switch control first; this changes that control and
     * does not replace the switchControl field.
     */
    @Override
    public void setSwitchIsOn(Boolean isOn) {
        ViewModelHelper.Switch.update(getSwitchControl())
                .isOn(isOn)
                .apply();
    }

    @Override
    public void setSwitchEnabled(Boolean isEnabled) {
        ViewModelHelper.Switch.update(getSwitchControl())
                .isEnabled(isEnabled)
                .apply();
    }
}

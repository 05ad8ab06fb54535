/*
 * Injection for SettingsFragment. Its one field, validityPeriodService, is looked up in the scope
 * by type with no qualifier. The scope's BaseFragment injector then fills the inherited fields on
 * the same target.
 */
package com.pelranex.settings;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseFragment;
import com.pelranex.service.ValidityPeriodService;

/**
 * Fills the fields that SettingsFragment declares, then those of BaseFragment through its injector.
 */
public final class SettingsFragment_ItchInjector extends ItchInjector<SettingsFragment> {
    public SettingsFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(SettingsFragment target) {
        // The subclass field is set before the base injector runs.
        target.validityPeriodService = scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty());
        scope.getInjector(BaseFragment.class).inject(target);
    }
}

/*
 * Fills the dependency fields of a DialogFragmentViewModel from an ItchScope: inject looks up each
 * dependency by its class and assigns it straight to the matching field of the instance.
 */
package com.pelranex.util;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;

public final class DialogFragmentViewModel_ItchInjector extends ItchInjector<DialogFragmentViewModel> {
    public DialogFragmentViewModel_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(DialogFragmentViewModel instance) {
        // Each lookup uses an empty qualifier set, so the scope needs an unqualified binding for
        // each of these three types.
        instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        instance.viewModelsFactory = scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty());
        instance.componentFactory = scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty());
    }
}

/*
 * Creates a new PrivacySettingsViewModelImpl each time get is called. It takes the privacy
 * settings, the view models factory and the localized string source from the scope, each looked up
 * by its type with empty qualifier values.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;

public final class PrivacySettingsViewModelImpl_ItchProvider extends ItchNewInstanceProvider<PrivacySettingsViewModelImpl> {
    @Override
    public PrivacySettingsViewModelImpl get() {
        return new PrivacySettingsViewModelImpl(
                scope.get(ItchType.of(SCRATCHPrivacySettings.class), ItchQualifierValues.empty()), 
                scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()), 
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}

/*
 * Binds each factory method of ViewModelFactoriesConfiguration to the container through one nested
 * provider class per factory. Each provider's get() looks up the matching implementation class in
 * the inherited scope with empty qualifiers. It then passes that implementation through the static
 * configuration method, which hands it back typed as a ViewModelFactory. Several nested classes
 * reuse the simple names of the view model interfaces, so those names are shadowed inside this
 * class and the interfaces have to be written fully qualified. The privacy providers avoid the
 * clash with a Create prefix.
 */
package com.pelranex.viewmodel;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelImpl;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModelImpl;
import com.pelranex.viewmodel.textfield.TextInputViewModelImpl;

public class ViewModelFactoriesConfiguration_ItchProviders {
    private static ViewModelFactoriesConfiguration configuration = new ViewModelFactoriesConfiguration();

    public static class TextInputViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.textfield.TextInputViewModel, com.pelranex.viewmodel.textfield.TextInputViewModel.Context>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.textfield.TextInputViewModel, com.pelranex.viewmodel.textfield.TextInputViewModel.Context> get() {
            // The scope is asked for the implementation class itself, not for a factory type, so
            // TextInputViewModelImpl must be resolvable from the scope under no qualifier.
            return ViewModelFactoriesConfiguration.textInputViewModel(scope.get(ItchType.of(TextInputViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    public static class RadioButtonGroupViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel, com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel.Context>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel, com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel.Context> get() {
            return ViewModelFactoriesConfiguration.radioButtonGroupViewModel(scope.get(ItchType.of(RadioButtonGroupViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The second type argument is SCRATCHRoute, so this factory builds its view model from a route
     * rather than from a Context object.
     */
    public static class CreatePrivacySettingsViewModel extends ItchNewInstanceProvider<ViewModelFactory<PrivacySettingsViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<PrivacySettingsViewModel, SCRATCHRoute> get() {
            return ViewModelFactoriesConfiguration.createPrivacySettingsViewModel(scope.get(ItchType.of(PrivacySettingsViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * PrivacySettingsCellViewModel can stay unqualified here because this provider's Create prefix
     * keeps the imported interface name from being shadowed.
     */
    public static class CreatePrivacySettingsCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<PrivacySettingsCellViewModel, PrivacySettingsCellViewModel.Context>> {
        @Override
        public ViewModelFactory<PrivacySettingsCellViewModel, PrivacySettingsCellViewModel.Context> get() {
            return ViewModelFactoriesConfiguration.createPrivacySettingsCellViewModel(scope.get(ItchType.of(PrivacySettingsCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    public static class AddressPhoneNumberEntryDialogViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute> get() {
            return ViewModelFactoriesConfiguration.addressPhoneNumberEntryDialogViewModel(scope.get(ItchType.of(AddressPhoneNumberEntryDialogViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }
}

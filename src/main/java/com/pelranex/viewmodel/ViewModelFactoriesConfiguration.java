/*
 * Exposes five view model implementations to the dependency container as typed ViewModelFactory
 * instances. Each static method returns its implementation argument unchanged, so its only work is
 * to narrow the type: the implementation already is the factory. The second type argument fixes
 * what each factory is built from, either a Context type or a SCRATCHRoute. The companion
 * providers class resolves each implementation from its scope and then calls these methods.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelImpl;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModelImpl;
import com.pelranex.viewmodel.textfield.TextInputViewModel;
import com.pelranex.viewmodel.textfield.TextInputViewModelImpl;

public class ViewModelFactoriesConfiguration {

    /**
     * Package-private, so only code in this package can create it; the factory methods are static
     * and need no instance.
     */
    ViewModelFactoriesConfiguration() {
    }

    static ViewModelFactory<TextInputViewModel, TextInputViewModel.Context> textInputViewModel(
            final TextInputViewModelImpl textInputViewModelImpl
    ) {
        return textInputViewModelImpl;
    }

    static ViewModelFactory<RadioButtonGroupViewModel, RadioButtonGroupViewModel.Context> radioButtonGroupViewModel(final RadioButtonGroupViewModelImpl radioButtonGroupViewModelImpl) {
        return radioButtonGroupViewModelImpl;
    }


    /**
     * Route-keyed factory: the screen is built from a SCRATCHRoute rather than a Context object,
     * the same shape as the address phone number dialog factory below.
     */
    static ViewModelFactory<PrivacySettingsViewModel, SCRATCHRoute> createPrivacySettingsViewModel(final PrivacySettingsViewModelImpl privacySettingsViewModelImpl) {
        return privacySettingsViewModelImpl;
    }

    static ViewModelFactory<PrivacySettingsCellViewModel, PrivacySettingsCellViewModel.Context> createPrivacySettingsCellViewModel(final PrivacySettingsCellViewModelImpl privacySettingsCellViewModelImpl) {
        return privacySettingsCellViewModelImpl;
    }

    static ViewModelFactory<AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute> addressPhoneNumberEntryDialogViewModel(final AddressPhoneNumberEntryDialogViewModelImpl addressPhoneNumberEntryDialogViewModel) {
        return addressPhoneNumberEntryDialogViewModel;
    }
}

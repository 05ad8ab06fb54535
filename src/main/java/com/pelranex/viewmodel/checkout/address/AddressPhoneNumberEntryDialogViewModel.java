/*
 * Abstract contract for the phone-number entry dialog, exposing its close button, text field and
 * add button as non-null view models; AddressPhoneNumberEntryDialogViewModelBase stores them as
 * fields and AddressPhoneNumberEntryDialogViewModelImpl builds them.
 */
package com.pelranex.viewmodel.checkout.address;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import javax.annotation.Nonnull;

public abstract class AddressPhoneNumberEntryDialogViewModel extends ScreenNavigationViewModel<AddressPhoneNumberEntryDialogNavigationDelegate> implements ScreenViewModel {
    @Nonnull
    public abstract ButtonViewModel getCloseButton();

    @Nonnull
    public abstract FocusableTextFieldViewModel getTextField();

    @Nonnull
    public abstract ButtonViewModel getAddPhoneNumberButton();
}

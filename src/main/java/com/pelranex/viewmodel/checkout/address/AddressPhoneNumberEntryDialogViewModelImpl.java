/*
 * Concrete phone-number entry dialog view model that also serves as its own factory. build() fills
 * the title, close button, text field and add button in one transaction, then wires attach/detach
 * through AttachDetachHelper. Attaching requests focus on the text field. The add button and the
 * keyboard's Done key both strip and validate the entered number and, when it is valid, close
 * through the navigation delegate with a route carrying it; the close button closes with a null
 * route.
 */
package com.pelranex.viewmodel.checkout.address;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.core.LocalizedString;
import com.pelranex.util.PhoneNumberUtil;
import com.pelranex.util.StringUtils;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModelBase;
import com.pelranex.viewmodel.textfield.TransformActionImpl;

import javax.annotation.Nonnull;

public class AddressPhoneNumberEntryDialogViewModelImpl extends AddressPhoneNumberEntryDialogViewModelBase implements ViewModelFactory<AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute> {
    @Nonnull
    private final LocalizedStringSource localizedStringSource;
    /**
     * Kept as the concrete builder type so onAttach can call setFocusRequested. It is assigned
     * inside buildTextField(), so it stays null until build() runs.
     */
    private FocusableTextFieldViewModelBase textField;

    /**
     * Package-private; AddressPhoneNumberEntryDialogViewModelImpl_ItchProvider creates the
     * instances.
     */
    AddressPhoneNumberEntryDialogViewModelImpl(
            @Nonnull LocalizedStringSource localizedStringSource
    ) {
        this.localizedStringSource = localizedStringSource;
    }

    /**
     * The route argument is not read. build() must run before the view model is attached, because
     * onAttach uses textField and with(this) installs the runnables that reach onAttach. Returns
     * this rather than a new object.
     */
    public AddressPhoneNumberEntryDialogViewModel build(SCRATCHRoute data) {
        startTransaction()
                .title(localizedStringSource.get(LocalizedString.CHECKOUT_ENTER_ADDRESS_PHONE_NUMBER_TITLE))
                .closeButton(buildCloseButton())
                .textField(buildTextField())
                .addPhoneNumberButton(buildAddPhoneNumberButton())
                .apply();

        AttachDetachHelper.setup().with(this);

        return this;
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager onAttachToOnDetachSubscriptionManager) {
        // Keeps the base behaviour, then requests focus each time the dialog is attached.
        super.onAttach(onAttachToOnDetachSubscriptionManager);
        textField.setFocusRequested(true);
    }

    private ButtonViewModel buildCloseButton() {
        return ButtonViewModelBase.builder()
                .title(localizedStringSource.get(LocalizedString.CLOSE))
                .tap(new ActionImpl<AddressPhoneNumberEntryDialogViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull AddressPhoneNumberEntryDialogViewModelImpl parent) {
                        // Without a navigation delegate the tap does nothing; with one,
                        // close(null) dismisses the dialog without a result.
                        AddressPhoneNumberEntryDialogNavigationDelegate navigationDelegate = parent.getNavigationDelegate();
                        if (navigationDelegate != null) {
                            navigationDelegate.close(null);
                        }
                    }
                })
                .build();
    }

    /**
     * Also stores the built model in the textField field as a side effect. Input is numeric, and
     * the Done key runs the same add action as the button. formatAction maps entered text through
     * PhoneNumberUtil.formatDisplayedPhoneNumber.
     */
    private FocusableTextFieldViewModel buildTextField() {
        return textField = FocusableTextFieldViewModelBase.builder()
                .placeholderText(localizedStringSource.get(LocalizedString.CHECKOUT_ENTER_ADDRESS_PHONE_NUMBER_TEXTFIELD_PLACEHOLDER))
                .inputType(TextFieldInputType.NUMBER)
                .returnKeyType(ReturnKeyType.DONE)
                .returnKeyTapped(buildAddPhoneNumberTapAction())
                // maximum length of the formatted (masked) phone number
                .maximumLength(26)
                .formatAction(new TransformActionImpl<AddressPhoneNumberEntryDialogViewModelImpl, String>(this) {
                    @Override
                    protected String transform(@Nonnull final AddressPhoneNumberEntryDialogViewModelImpl parent, @Nonnull final String value) {
                        return PhoneNumberUtil.formatDisplayedPhoneNumber(value);
                    }
                })
                .build();
    }

    private ButtonViewModel buildAddPhoneNumberButton() {
        return ButtonViewModelBase.builder()
                .title(localizedStringSource.get(LocalizedString.ACTION_ADD))
                .tap(buildAddPhoneNumberTapAction())
                .build();
    }

    /**
     * Builds a new action on each call, so the button and the Done key get separate instances that
     * both call validateAndNotifyPhoneNumber.
     */
    private Action buildAddPhoneNumberTapAction() {
        return new ActionImpl<AddressPhoneNumberEntryDialogViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull final com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelImpl parent) {
                parent.validateAndNotifyPhoneNumber();
            }
        };
    }

    /**
     * Does nothing without a navigation delegate. Otherwise it strips the text field's value with
     * PhoneNumberUtil.stripNonNumberChars and checks it with
     * StringUtils.isValidOrckestraPhoneNumber. An invalid number leaves the dialog open, and this
     * method gives no feedback. A valid one closes the dialog with a route whose path segment is
     * address_phone_number_entry and whose phoneNumber param is the stripped number.
     */
    private void validateAndNotifyPhoneNumber() {
        AddressPhoneNumberEntryDialogNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            String phoneNumber = PhoneNumberUtil.stripNonNumberChars(textField.getText());
            if (StringUtils.isValidOrckestraPhoneNumber(phoneNumber)) {
                navigationDelegate.close(
                        SCRATCHRoute.builder()
                                .addPathSegment("address_phone_number_entry")
                                .addParam("phoneNumber", phoneNumber)
                                .build()
                );
            }
        }
    }

    @Override
    public void trackScreenView() {

    }
}

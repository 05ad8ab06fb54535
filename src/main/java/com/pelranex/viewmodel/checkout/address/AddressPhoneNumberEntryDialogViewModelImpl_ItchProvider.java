/*
 * Dependency provider that creates a new AddressPhoneNumberEntryDialogViewModelImpl on each get(),
 * resolving its LocalizedStringSource from the scope by type with no qualifier.
 */
package com.pelranex.viewmodel.checkout.address;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class AddressPhoneNumberEntryDialogViewModelImpl_ItchProvider extends ItchNewInstanceProvider<AddressPhoneNumberEntryDialogViewModelImpl> {

    public AddressPhoneNumberEntryDialogViewModelImpl get() {
        return new AddressPhoneNumberEntryDialogViewModelImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }

}

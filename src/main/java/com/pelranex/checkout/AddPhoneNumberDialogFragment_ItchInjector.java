/*
 * Fills an AddPhoneNumberDialogFragment by passing it whole to the scope's injector for
 * DialogFragmentViewModel, so every field it gets comes from that injector.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.util.DialogFragmentViewModel;

public final class AddPhoneNumberDialogFragment_ItchInjector extends ItchInjector<AddPhoneNumberDialogFragment> {
    public AddPhoneNumberDialogFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AddPhoneNumberDialogFragment inject) {
        // No field is set here; the fragment is handed on as a DialogFragmentViewModel.
        scope.getInjector(DialogFragmentViewModel.class).inject(inject);
    }
}

/*
 * Injects a ContactUsFragment through the BaseFragment injector, so only fields declared in that
 * superclass are set.
 */
package com.pelranex.contactus;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class ContactUsFragment_ItchInjector extends ItchInjector<ContactUsFragment> {
    public ContactUsFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ContactUsFragment object) {
        // Injected from super class BaseFragment
        scope.getInjector(BaseFragment.class).inject(object);
    }
}

/*
 * Injects a ContactUsActivity by handing it to the injector registered for its superclass, so only
 * inherited fields are set.
 */
package com.pelranex.contactus;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

/**
 * If fields are added to ContactUsActivity itself, this injector alone will not fill them.
 */
public final class ContactUsActivity_ItchInjector extends ItchInjector<ContactUsActivity> {
    public ContactUsActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ContactUsActivity object) {
        // Injected from super class BaseFragmentContainerActivity
        scope.getInjector(BaseFragmentContainerActivity.class).inject(object);
    }
}

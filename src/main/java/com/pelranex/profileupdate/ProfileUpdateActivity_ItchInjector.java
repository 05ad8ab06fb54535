/*
 * Injects a ProfileUpdateActivity by passing it to the scope's BaseFragmentContainerActivity
 * injector; this class sets no fields of its own.
 */
package com.pelranex.profileupdate;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

@SuppressWarnings("all")
public final class ProfileUpdateActivity_ItchInjector extends ItchInjector<ProfileUpdateActivity> {

    public ProfileUpdateActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProfileUpdateActivity instance) {
        // The base injector is looked up from the scope on every inject call rather than kept.
        ItchInjector<BaseFragmentContainerActivity> itchInjectorParent = scope.getInjector(BaseFragmentContainerActivity.class);
        itchInjectorParent.inject(instance);

    }
}

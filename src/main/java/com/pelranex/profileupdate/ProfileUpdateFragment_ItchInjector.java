/*
 * Injects a ProfileUpdateFragment only by passing it to the BaseFragment injector from the scope;
 * no fields specific to the profile screen are set here.
 */
package com.pelranex.profileupdate;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

@SuppressWarnings("all")
public final class ProfileUpdateFragment_ItchInjector extends ItchInjector<ProfileUpdateFragment> {

    public ProfileUpdateFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProfileUpdateFragment instance) {
        // The parent injector is fetched anew from the scope on each call.
        ItchInjector<BaseFragment> itchInjectorParent = scope.getInjector(BaseFragment.class);
        itchInjectorParent.inject(instance);

    }
}

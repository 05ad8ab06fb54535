/*
 * Injects a PrivacyPolicyFragment by passing it to the BaseFragment injector taken from the scope;
 * nothing specific to this fragment is set.
 */
package com.pelranex.privacypolicy;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

@SuppressWarnings("all")
public final class PrivacyPolicyFragment_ItchInjector extends ItchInjector<PrivacyPolicyFragment> {

    public PrivacyPolicyFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PrivacyPolicyFragment instance) {
        // The lookup runs on every inject call, so the scope must already hold a BaseFragment
        // injector.
        ItchInjector<BaseFragment> itchInjectorParent = scope.getInjector(BaseFragment.class);
        itchInjectorParent.inject(instance);

    }
}

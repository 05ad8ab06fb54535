/*
 * Injects a PrivacyPolicyActivity only by handing it to the scope's injector for
 * BaseFragmentContainerActivity; this class sets no fields of its own.
 */
package com.pelranex.privacypolicy;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

@SuppressWarnings("all")
public final class PrivacyPolicyActivity_ItchInjector extends ItchInjector<PrivacyPolicyActivity> {

    public PrivacyPolicyActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PrivacyPolicyActivity instance) {
        // The base injector is fetched from the scope on every call, not kept in a field.
        ItchInjector<BaseFragmentContainerActivity> itchInjectorParent = scope.getInjector(BaseFragmentContainerActivity.class);
        itchInjectorParent.inject(instance);

    }
}

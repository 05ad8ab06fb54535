/*
 * Injects an AccountDeletionFragment by delegating to the scope's BaseFragment injector, which
 * supplies every dependency it gets here.
 */
package com.pelranex.accountdeletion;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

final public class AccountDeletionFragment_ItchInjector extends ItchInjector<AccountDeletionFragment> {

    public AccountDeletionFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AccountDeletionFragment obj) {
        scope.getInjector(BaseFragment.class).inject(obj);
    }
}

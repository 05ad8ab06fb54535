/*
 * Injects an AccountDeletionActivity by delegating to the scope's BaseFragmentContainerActivity
 * injector; nothing specific to this activity is set.
 */
package com.pelranex.accountdeletion;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

final public class AccountDeletionActivity_ItchInjector extends ItchInjector<AccountDeletionActivity> {

    public AccountDeletionActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AccountDeletionActivity obj) {
        // The object is passed through unchanged, so the base injector fills only the fields it
        // declares.
        scope.getInjector(BaseFragmentContainerActivity.class).inject(obj);
    }
}

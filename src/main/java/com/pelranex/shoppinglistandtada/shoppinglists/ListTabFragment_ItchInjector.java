/*
 * Fills a ListTabFragment through the scope's BaseViewModelFragment injector, so it receives only
 * the dependencies that base type declares.
 */
package com.pelranex.shoppinglistandtada.shoppinglists;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseViewModelFragment;

public final class ListTabFragment_ItchInjector extends ItchInjector<ListTabFragment> {

    public ListTabFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ListTabFragment instance) {
        // The fragment adds nothing of its own; only the base injector's fields get set.
        scope.getInjector(BaseViewModelFragment.class).inject(instance);
    }
}

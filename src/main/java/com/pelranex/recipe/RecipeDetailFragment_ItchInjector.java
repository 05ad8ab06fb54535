/*
 * Injects a RecipeDetailFragment only by passing it to the scope's BaseViewModelFragment injector;
 * nothing specific to recipes is set here.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseViewModelFragment;

@SuppressWarnings("all")
public final class RecipeDetailFragment_ItchInjector extends ItchInjector<RecipeDetailFragment> {

    public RecipeDetailFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(RecipeDetailFragment instance) {
        // The parent is BaseViewModelFragment, and it is fetched from the scope each time.
        ItchInjector<BaseViewModelFragment> itchInjectorParent = scope.getInjector(BaseViewModelFragment.class);
        itchInjectorParent.inject(instance);

    }
}

/*
 * Injects a RecipeDetailActivity by passing it to the scope's BaseFragmentContainerActivity
 * injector; this class sets no fields of its own.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

@SuppressWarnings("all")
public final class RecipeDetailActivity_ItchInjector extends ItchInjector<RecipeDetailActivity> {

    public RecipeDetailActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(RecipeDetailActivity instance) {
        // The scope must supply this base injector; it is looked up on every inject call.
        ItchInjector<BaseFragmentContainerActivity> itchInjectorParent = scope.getInjector(BaseFragmentContainerActivity.class);
        itchInjectorParent.inject(instance);

    }
}

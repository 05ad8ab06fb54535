/*
 * Injects a RecipeListActivity by passing it to the scope's BaseFragmentContainerActivity
 * injector; no fields specific to this activity are set.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

@SuppressWarnings("all")
public final class RecipeListActivity_ItchInjector extends ItchInjector<RecipeListActivity> {

    public RecipeListActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(RecipeListActivity instance) {
        // The base injector is looked up from the scope on every call, not kept.
        ItchInjector<BaseFragmentContainerActivity> itchInjectorParent = scope.getInjector(BaseFragmentContainerActivity.class);
        itchInjectorParent.inject(instance);

    }
}

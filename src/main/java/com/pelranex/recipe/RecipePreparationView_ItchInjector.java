/*
 * Injector for RecipePreparationView whose inject asks the scope for no parent injector and sets
 * nothing on the instance.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

@SuppressWarnings("all")
public final class RecipePreparationView_ItchInjector extends ItchInjector<RecipePreparationView> {

    public RecipePreparationView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(RecipePreparationView instance) {

    }
}

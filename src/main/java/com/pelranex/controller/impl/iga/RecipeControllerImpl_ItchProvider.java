/*
 * Itch provider that builds a new RecipeControllerImpl on each get(). The string source and the
 * recipe bridge are looked up in scope by type with empty qualifiers, in constructor order.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.RecipeRepositoryBackBridge;

public final class RecipeControllerImpl_ItchProvider extends ItchNewInstanceProvider<RecipeControllerImpl> {

    @Override
    public RecipeControllerImpl get() {
        return new RecipeControllerImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
                , scope.get(ItchType.of(RecipeRepositoryBackBridge.class), ItchQualifierValues.empty())
        );
    }

}

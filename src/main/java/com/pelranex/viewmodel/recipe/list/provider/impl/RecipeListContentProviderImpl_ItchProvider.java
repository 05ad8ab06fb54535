/*
 * Creates a new RecipeListContentProviderImpl each time get is called, looking up its six
 * dependencies in the injection scope by type with empty qualifiers. Sitting in the same package
 * lets it call the package-private constructor.
 */
package com.pelranex.viewmodel.recipe.list.provider.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.controller.RecipeController;
import com.pelranex.service.AnalyticsService;
import com.pelranex.viewmodel.ScreenReloadStrategy;

/**
 * Itch provider for [RecipeListContentProviderImpl].
 */
public final class RecipeListContentProviderImpl_ItchProvider extends ItchNewInstanceProvider<RecipeListContentProviderImpl> {
    @Override
    public RecipeListContentProviderImpl get() {
        // Argument order must match the constructor: reload strategy, controller, component
        // factory, string source, connectivity service, analytics service. The one reload strategy
        // reference goes to both the base class and the subclass.
        return new RecipeListContentProviderImpl(
                scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()));
    }
}

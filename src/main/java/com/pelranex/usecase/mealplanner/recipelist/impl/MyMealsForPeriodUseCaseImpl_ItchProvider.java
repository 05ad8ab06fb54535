/*
 * Creates MyMealsForPeriodUseCaseImpl objects for the Itch container, pulling the repository,
 * application context and HTTP error handler from its scope.
 */
package com.pelranex.usecase.mealplanner.recipelist.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.usecase.BasicHttpErrorHandler;

/**
 * Provider that instantiates instances of {@link MyMealsForPeriodUseCaseImpl}.
 */
public final class MyMealsForPeriodUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<MyMealsForPeriodUseCaseImpl> {
    @Override
    public MyMealsForPeriodUseCaseImpl get() {
        // Each call builds a new instance. Every dependency is looked up by type with empty
        // qualifiers, in the constructor's argument order.
        return new MyMealsForPeriodUseCaseImpl(
            scope.get(ItchType.of(MyMealsRepository.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(BasicHttpErrorHandler.class), ItchQualifierValues.empty())
        );
    }
}

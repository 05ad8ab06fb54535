/*
 * Creates a new RemoveMealFromWeekUseCaseImpl on each get() call. It resolves the meals
 * repository, application context and HTTP error handler from the scope without qualifiers. These
 * are passed in the order the constructor expects.
 */
package com.pelranex.usecase.mealplanner.recipe.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.usecase.BasicHttpErrorHandler;

public final class RemoveMealFromWeekUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<RemoveMealFromWeekUseCaseImpl> {
  @Override
  public RemoveMealFromWeekUseCaseImpl get() {
    // Swapping the context and handler arguments would not compile, because their types differ,
    // but the position of each one still matters.
    return new RemoveMealFromWeekUseCaseImpl(
      this.scope.<MyMealsRepository>get(ItchType.of(MyMealsRepository.class), ItchQualifierValues.empty()),
      this.scope.<ApplicationContext>get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
      this.scope.<BasicHttpErrorHandler>get(ItchType.of(BasicHttpErrorHandler.class), ItchQualifierValues.empty())
    );
  }
}

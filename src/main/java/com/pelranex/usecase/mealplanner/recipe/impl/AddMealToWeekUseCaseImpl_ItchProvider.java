/*
 * Creates a new AddMealToWeekUseCaseImpl on each get() call. It wires in the meals repository, the
 * application context and the HTTP error handler, each looked up in the scope by class alone.
 */
package com.pelranex.usecase.mealplanner.recipe.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.usecase.BasicHttpErrorHandler;

public final class AddMealToWeekUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<AddMealToWeekUseCaseImpl> {
  @Override
  public AddMealToWeekUseCaseImpl get() {
    // The constructor's order is repository, context, then handler, and this call follows it,
    // since the fields are assigned by position.
    return new AddMealToWeekUseCaseImpl(
      this.scope.<MyMealsRepository>get(ItchType.of(MyMealsRepository.class), ItchQualifierValues.empty()),
      this.scope.<ApplicationContext>get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
      this.scope.<BasicHttpErrorHandler>get(ItchType.of(BasicHttpErrorHandler.class), ItchQualifierValues.empty())
    );
  }
}

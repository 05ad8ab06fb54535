/*
 * Read-only, serializable contract exposing a response's list of Meal objects.
 */
package com.pelranex.model.mealplanner.recipe;

import java.io.Serializable;
import java.util.List;

public interface MyMealsResponse extends Serializable {
   List<Meal> meals();
}

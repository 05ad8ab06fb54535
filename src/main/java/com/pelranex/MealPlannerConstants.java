/*
 * Key names for meal planner values, most paired with a brace-wrapped variant. For example,
 * AUTHORIZATION_VAR is "{Authorization}", because the char '{' plus a String concatenates into a
 * String.
 */
package com.pelranex;

public interface MealPlannerConstants {
    String AUTHORIZATION = "Authorization";
    String AUTHORIZATION_VAR = '{' + AUTHORIZATION + '}';

    String MEAL_PLANNER_URL = "mealPlannerUrl";
    String MEAL_PLANNER_URL_VAR = '{' + MEAL_PLANNER_URL + '}';

    String SCOPE_ID = "scopeId";
    String SCOPE_ID_VAR = '{' + SCOPE_ID + '}';

    String ROW_KEY = "RowKey";
    String ROW_KEY_VAR = '{' + ROW_KEY + '}';

    /**
     * The only key here without a braced variant.
     */
    String MEAL_PLAN_DATE = "mealPlanDate";
}

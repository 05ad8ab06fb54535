/*
 * Gives a recipe's cook time, preparation time and portions as display strings.
 */
package com.pelranex.controller.viewdata;

public interface RecipeQuickInfosViewData {
    String getCookTime();

    String getPreparationTime();

    String getPortions();
}

/*
 * Lists a recipe's nutrition values as display strings, some paired with a matching percentage
 * string. It also has a free-text description and an isValid flag that goes with the whole set of
 * values.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

public interface RecipeNutritionalFactsViewData extends Serializable {
    String getCalcium();

    String getCalories();

    String getCarbohydrates();

    String getCarbohydratesPercentage();

    String getCholesterol();

    String getFat();

    String getFatPercentage();

    String getFibers();

    String getFibersPercentage();

    String getIron();

    String getProtein();

    String getSaturated();

    String getSaturatedPercentage();

    String getSodium();

    String getSodiumPercentage();

    String getSugars();

    String getTrans();

    String getVitaminA();

    String getVitaminC();

    boolean isValid();

    String getDescription();
}

/*
 * Exposes a user profile's diet setting as a Diet value.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.model.mealplanner.recipe.Diet;

import java.io.Serializable;

public interface ProfileViewData extends Serializable {
    Diet diet();
}

/*
 * Titled group that holds a list of IngredientCoreViewData entries.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;
import java.util.List;

public interface IngredientGroupCoreViewData extends Serializable {
    String getTitle();
    List<IngredientCoreViewData> getIngredients();
}

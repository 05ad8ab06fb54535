/*
 * Declares the asynchronous removal of a meal from a planner period, completing with no content.
 */
package com.pelranex.usecase.mealplanner.recipe;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

public interface RemoveMealFromWeekUseCase {
    /**
     * Identifies the meal and the period by string identifiers, not by domain objects.
     */
    SCRATCHPromise<SCRATCHNoContent> removeMealFromWeek(String mealIdentifier, String periodIdentifier);
}

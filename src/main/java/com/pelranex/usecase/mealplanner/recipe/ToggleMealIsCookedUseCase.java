/*
 * Declares the asynchronous flip of a meal's cooked state, completing with no content.
 */
package com.pelranex.usecase.mealplanner.recipe;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

public interface ToggleMealIsCookedUseCase {
    SCRATCHPromise<SCRATCHNoContent> toggleIsCooked(String mealIdentifier);
}

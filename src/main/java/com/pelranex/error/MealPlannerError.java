/*
 * Error type that always uses the domain string "MealPlanner" and passes no user data to
 * SCRATCHError.
 */
package com.pelranex.error;

import com.dralanor.scratch.core.operation.SCRATCHError;

public class MealPlannerError extends SCRATCHError {

    public MealPlannerError(int code, String message) {
        super("MealPlanner", code, message, null);
    }

}

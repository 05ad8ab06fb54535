/*
 * Read-only view of a response: an int status code plus optional exception text.
 */
package com.pelranex.model;

import javax.annotation.Nullable;

public interface BasicMealPlannerResponse {
    int statusCode();

    @Nullable
    String exception();
}

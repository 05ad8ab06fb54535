/*
 * Single-method contract for showing the next pending event when needed.
 */
package com.pelranex.viewmodel.mealplanner.recipelist;

public interface AutomaticEventDisplayer {
    void displayNextEventIfNeeded();
}

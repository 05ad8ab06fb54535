/*
 * Copies the required "route" extra from the source into MealPlannerCarouselActivity.route and
 * throws IllegalStateException when the finder finds no such extra.
 */
package com.pelranex.mealplanner

import com.f2prateek.dart.Dart

class `MealPlannerCarouselActivity$$ExtraInjector` {
    companion object {
        @JvmStatic
        fun inject(finder: Dart.Finder, target: MealPlannerCarouselActivity, source: Any) {
            val value0 = finder.getExtra(source, "route") ?: throw IllegalStateException("Required extra with key 'route' for field 'route' was not found. If this extra is optional add '@Nullable' annotation.")
            // The cast throws ClassCastException if the extra is not a String.
            target.route = value0 as String
        }
    }
}

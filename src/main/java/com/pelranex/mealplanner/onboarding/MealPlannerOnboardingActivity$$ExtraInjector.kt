/*
 * Copies the required dismissRoute extra from any source Dart can read into the onboarding
 * activity's field, and fails fast when the extra is absent.
 */
package com.pelranex.mealplanner.onboarding

import com.f2prateek.dart.Dart
import com.dralanor.scratch.core.route.SCRATCHRoute

// Looked up by name and invoked statically by Dart.
object `MealPlannerOnboardingActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: MealPlannerOnboardingActivity, source: Any) {
        val extra0 = finder.getExtra(source, "dismissRoute")
        // A missing key throws here instead of leaving the lateinit field unassigned.
        if (extra0 == null) {
            throw java.lang.IllegalStateException("Required extra with key 'dismissRoute' for field 'dismissRoute' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.dismissRoute = extra0 as SCRATCHRoute
    }
}

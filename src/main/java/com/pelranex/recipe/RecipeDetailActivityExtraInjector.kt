/*
 * Copies the required "route" intent extra into RecipeDetailActivity.route through a Dart finder.
 * It throws IllegalStateException when the extra is missing.
 */
package com.pelranex.recipe

import com.f2prateek.dart.Dart

class `RecipeDetailActivity$$ExtraInjector` {

    companion object {

        @JvmStatic
        fun inject(finder: Dart.Finder, target: RecipeDetailActivity, source: Any?) {
          val extra = finder.getExtra(source, "route") ?: throw IllegalStateException("Required extra with key 'route' for field 'route' was not found. If this extra is optional add '@Nullable' annotation.")
          target.route = extra as String
        }
    }

}

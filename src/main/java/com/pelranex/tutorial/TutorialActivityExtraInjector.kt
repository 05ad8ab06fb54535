/*
 * Copies the required pageListArrayRes extra from source into the activity field through the Dart
 * finder. It throws IllegalStateException when the key is absent.
 */
package com.pelranex.tutorial

import com.f2prateek.dart.Dart

// Dart looks this class up by its name
object `TutorialActivity$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: TutorialActivity, source: Any) {
        val extra = finder.getExtra(source, "pageListArrayRes") ?: throw IllegalStateException("Required extra with key 'pageListArrayRes' for field 'pageListArrayRes' was not found. If this extra is optional add '@Nullable' annotation.")
        // The cast throws ClassCastException if the stored extra is not an Int.
        target.pageListArrayRes = extra as Int
    }
}

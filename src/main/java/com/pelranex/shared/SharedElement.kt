/*
 * Assigns matching transition names at construction. The source view gets image_ plus a fresh
 * UUID, and each non-null other view gets its own name plus that same UUID, so the names are
 * unique per instance.
 */
package com.pelranex.shared

import android.view.View
import androidx.core.util.Pair
import androidx.core.util.component1
import androidx.core.util.component2
import java.util.UUID

data class SharedElement(val sourceView: View, val otherSharedElements: List<Pair<View?, String>> = listOf()) {

    init {
        val uniqueId = UUID.randomUUID().toString()
        sourceView.transitionName = "image_$uniqueId"

        otherSharedElements.forEach { (view, name) ->
            view?.transitionName = "${name}_$uniqueId"
        }
    }
}

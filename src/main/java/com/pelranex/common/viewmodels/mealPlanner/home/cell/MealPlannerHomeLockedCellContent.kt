/*
 * Read-only shape of a locked home cell, carrying the lock text, a progress value and whether the
 * unlock animation should play.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.cell

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

interface MealPlannerHomeLockedCellContent : VMDIdentifiableContent {
    val title: String
    val description: AttributedTextContent
    val image: VMDImageDescriptor.Remote
    val lockedText: String
    /**
     * Filled from progressToAvailable of the cell data's availability.
     */
    val progress: Double
    val showUnlockAnimation: Boolean
}

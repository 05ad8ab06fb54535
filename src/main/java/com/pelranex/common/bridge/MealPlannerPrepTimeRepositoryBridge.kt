/*
 * Streams the prep-time category used by the meal planner as a PrepTimeCategoryCommon.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.recipes.model.PrepTimeCategoryCommon

interface MealPlannerPrepTimeRepositoryBridge {
    fun getPrepTimeCategory(): ConcretePublisher<PrepTimeCategoryCommon>
}

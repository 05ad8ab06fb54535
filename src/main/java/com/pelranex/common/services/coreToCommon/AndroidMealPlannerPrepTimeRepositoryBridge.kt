/*
 * Exposes the core prep-time repository's observable to common code as a ConcretePublisher,
 * converting each emitted category to PrepTimeCategoryCommon.
 */
package com.pelranex.common.services.coreToCommon

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.MealPlannerPrepTimeRepositoryBridge
import com.pelranex.common.recipes.model.PrepTimeCategoryCommon
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.viewmodel.mealplanner.carousel.provider.MealPlannerPrepTimeRepository

class AndroidMealPlannerPrepTimeRepositoryBridge(
    private val mealPlannerPrepTimeRepository: MealPlannerPrepTimeRepository
) : MealPlannerPrepTimeRepositoryBridge {

    override fun getPrepTimeCategory(): ConcretePublisher<PrepTimeCategoryCommon> {
        // toCommon matches by constant name, so each core category needs a common constant with
        // the same name, or the mapping throws inside the stream.
        return mealPlannerPrepTimeRepository.prepTimeObservable.map { category -> category.toCommon() }
            .toConcretePublisher()
    }
}

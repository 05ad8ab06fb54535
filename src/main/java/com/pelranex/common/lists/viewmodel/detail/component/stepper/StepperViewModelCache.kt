/*
 * Reuses stepper view models per product id while they are visible. On a miss, getStepperViewModel
 * builds a stepper with the factory and watches its isHidden property. A false value adds an entry
 * and a true value removes all entries for that id. A new stepper therefore enters the cache only
 * once its publisher emits false, and each subscription lasts until the shared cancellable manager
 * is cancelled.
 */
package com.pelranex.common.lists.viewmodel.detail.component.stepper

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe

class StepperViewModelCache(private val cancellableManager: CancellableManager) {
    private var currentList: MutableList<StepperUpdate> = mutableListOf()

    fun getStepperViewModel(
        id: String,
        factory: () -> StepperViewModel
    ): StepperViewModel {
        // Linear search; the first entry with a matching id wins.
        val stepperUpdate = currentList.firstOrNull { it.productId == id }

        return if (stepperUpdate != null) {
            stepperUpdate.stepper
        } else {
            // The factory runs on every miss, including when a hidden stepper for this id exists
            // but is not cached.
            factory().also {
                // Keep the stepper cached only while it is visible
                it.publisherForProperty(it::isHidden)
                    .distinctUntilChanged()
                    .subscribe(cancellableManager) { isHidden ->
                        if (isHidden) {
                            currentList.removeAll { entry ->
                                entry.productId == id
                            }
                        } else {
                            // distinctUntilChanged keeps repeated false values from adding
                            // duplicate entries.
                            currentList.add(
                                StepperUpdate(
                                    productId = id,
                                    stepper = it
                                )
                            )
                        }
                    }
            }
        }
    }
}

/*
 * Drives a quantity stepper whose buttons change a private counter that the text label mirrors.
 * Each tap, and each switch to visible, restarts one shared single-shot timer. When that timer
 * fires, the stepper hides and passes the count to onValueCommitted. Values from externalValue
 * overwrite the counter without committing, so a burst of taps yields a single commit.
 */
package com.pelranex.common.lists.viewmodel.detail.component.stepper

import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StepperViewModelImpl(
    cancellableManager: CancellableManager,
    private val onValueCommitted: (value: Int) -> Unit,
    private val timerFactory: TimerFactory,
    externalValue: Publisher<Int>,
    stepperStyle: StepperStyle = StepperStyle.ADD_TO_LIST,
): StepperViewModel, BaseStepperViewModelImpl(stepperStyle, cancellableManager) {
    override val incrementButton: VMDButtonViewModelImpl<VMDImageContent> = buttonWithImage(CommonImageResource.INCREMENT_ICON)
    override val decrementButton: VMDButtonViewModelImpl<VMDImageContent> = buttonWithImage(CommonImageResource.DECREMENT_ICON)
    override val textValue: VMDTextViewModelImpl = text()

    /**
     * Starts at 0 and is also exposed as value, so subscribers see every tap at once, not only
     * committed counts.
     */
    private val internalValue: BehaviorSubject<Int> = Publishers.behaviorSubject(0)
    private var quantityStepperTimer: Timer? = null
    val value: Publisher<Int> = internalValue

    init {
        textValue.bindText(internalValue.map { it.toString() })
        incrementButton.setAction {
            valueChanged(safeCurrentValue + 1)
        }
        decrementButton.setAction {
            // Clamped at zero: tapping at 0 computes -1 and stores 0, yet still restarts the
            // timer.
            valueChanged((safeCurrentValue - 1).coerceAtLeast(0))
        }

        // Set before subscribing so the stepper starts hidden; with distinctUntilChanged, only a
        // real switch to visible starts the two-second timer.
        isHidden = true
        // Once shown, close automatically if the user does not interact
        publisherForProperty(::isHidden)
            .distinctUntilChanged()
            .subscribe(cancellableManager) { isHidden ->
                if (!isHidden) {
                    closeIn(2.toDuration(DurationUnit.SECONDS))
                }
            }

        // Replaces the shown count only, leaving any pending timer to commit this new value.
        externalValue.subscribe(cancellableManager) {
            internalValue.value = it
        }
    }

    private fun commitCurrentValue() {
        onValueCommitted(safeCurrentValue)
    }

    /**
     * Falls back to 0 when the subject holds no value.
     */
    private val safeCurrentValue: Int
        get() = internalValue.value ?: 0

    private fun valueChanged(newValue: Int) {
        internalValue.value = newValue
        // Taps at 0 s and 0.5 s leave only the second timer, which hides and commits at 1.5 s.
        closeIn(1.toDuration(DurationUnit.SECONDS))
    }

    // Restarts the timer that hides the stepper and commits the current value
    private fun closeIn(delay: Duration) {
        quantityStepperTimer?.cancel()
        quantityStepperTimer = timerFactory.single(delay) {
            isHidden = true
            commitCurrentValue()
        }
    }
}

/*
 * Keeps the selected item of a two-item segmented control as a published property and changes it
 * when either button is tapped. Each button's action calls setIndex, which swaps in a publisher
 * that animates to the new index over 300 ms with ease-in-ease-out. The property mapping adds the
 * selectedIndex delegate under its name.
 */
package com.pelranex.common.viewmodels.components.segmented

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimationEasing
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.extensions.animated
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TwoStateSegmentedControlViewModelImpl(cancellableManager: CancellableManager) :
    VMDViewModelImpl(cancellableManager), TwoStateSegmentedControlViewModel {
    // Kept as its own value so it can be exposed in the property mapping
    private val selectedIndexDelegate = published(0, this)
    /**
     * Starts at 0, the first item, until a button action sets a new publisher.
     */
    override val selectedIndex: Int by selectedIndexDelegate

    /**
     * Emits newValue once through the animation, and nothing checks it against the current index,
     * so tapping the selected button still updates it.
     */
    private fun setIndex(newValue: Int) {
        updateAnimatedPropertyPublisher(
            ::selectedIndex,
            cancellableManager,
            just(newValue).animated(
                VMDAnimation.Tween(
                    duration = 300.toDuration(DurationUnit.MILLISECONDS),
                    easing = VMDAnimationEasing.Standard.EaseInEaseOut
                )
            )
        )
    }

    override val firstItemButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText("", cancellableManager).apply {
            setAction { setIndex(0) }
        }

    override val secondItemButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText("", cancellableManager).apply {
            setAction { setIndex(1) }
        }

    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        // Copies the base mapping so its entries are kept, then adds the selectedIndex key. Being
        // lazy, it is built once, on first access.
        val propertyMapping = super.propertyMapping.toMutableMap()

        propertyMapping["selectedIndex"] = selectedIndexDelegate

        propertyMapping
    }
}

/*
 * Holds a fixed-length code entry as published properties: the typed text, the expected length,
 * whether the code is complete and whether it is in error. isComplete, inError and codeLength keep
 * their initial false/0 values until bindData connects them to publishers. After that, each
 * onValueChange writes the text, and the code publisher recomputes isComplete.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

class LoyaltyCodeInputViewModelImpl(
    cancellableManager: CancellableManager,
) : VMDViewModelImpl(cancellableManager), LoyaltyCodeInputViewModel {

    /**
     * Expected code length, shared by the completeness check and the published codeLength.
     */
    private val length = 6

    private val codeDelegate = published("", this)
    override var code: String by codeDelegate

    private val codeLengthDelegate = published(0, this)
    override val codeLength: Int by codeLengthDelegate

    private val isCompleteDelegate = published(false, this)
    override val isComplete: Boolean by isCompleteDelegate

    private val inErrorDelegate = published(false, this)
    override val inError: Boolean by inErrorDelegate

    /**
     * Adds the four delegates to the parent's mapping so each property name resolves to its
     * publisher; it is built lazily on first access.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(::isComplete.name, isCompleteDelegate)
            put(::inError.name, inErrorDelegate)
            put(::codeLength.name, codeLengthDelegate)
            put(::code.name, codeDelegate)
        }
    }

    fun bindData(
        inErrorValue: Publisher<Boolean>
    ) {
        // Complete only at exactly six characters: "12345" gives false, "123456" true, and
        // "1234567" false again.
        val valueCompleted = publisherForProperty(this::code).map { newValue -> newValue.length == length }
        this::inError.updatePropertyPublisher(cancellableManager, inErrorValue)
        this::isComplete.updatePropertyPublisher(cancellableManager, valueCompleted)
        // codeLength reads 0 until this runs, then 6.
        this::codeLength.updatePropertyPublisher(cancellableManager, just(length))
    }

    override fun onValueChange(code: String) {
        this.code = code
    }
}

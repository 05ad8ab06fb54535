/*
 * Holds one published attributed-text property and lets a publisher feed it. The `text` property
 * and the "text" entry in `propertyMapping` both point at the same `contentDelegate`, so direct
 * assignment and values bound through `bindContent` update one shared value.
 */
package com.pelranex.common.viewmodels.common.impl

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.AttributedTextViewModel
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import org.reactivestreams.Publisher

class AttributedTextViewModelImpl(cancellableManager: CancellableManager) :
    VMDViewModelImpl(cancellableManager), AttributedTextViewModel {

    /**
     * Starts as an empty string with an empty attribute list until a value is assigned or bound.
     */
    private val contentDelegate =
        published(initialValue = AttributedTextContent(text = "", attributes = listOf()), this)
    override var text: AttributedTextContent by contentDelegate

    /**
     * Built lazily as a copy of the parent's mapping, with "text" added or overwritten, so the
     * inherited map itself is left as it was.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["text"] = contentDelegate
        }
    }

    /**
     * Binds `text` to the publisher by way of its property reference, under this view model's
     * `cancellableManager`.
     */
    fun bindContent(publisher: Publisher<AttributedTextContent>) {
        updatePropertyPublisher(
            ::text,
            cancellableManager = cancellableManager,
            publisher = publisher
        )
    }
}

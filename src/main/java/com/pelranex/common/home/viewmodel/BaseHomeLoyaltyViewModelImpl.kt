/*
 * Keeps a home loyalty view model's two observable properties, an optional header button and the
 * content, in published delegates owned by this view model. Subclasses feed them from publishers
 * through the bind methods, each of which passes the shared cancellable manager. Each property can
 * also be read back as a publisher. The property mapping registers both delegates by name.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseHomeLoyaltyViewModelImpl(

    headerButtonInitialValue: VMDButtonViewModel<VMDTextContent>? = null,

    contentInitialValue: HomeLoyaltyContent,
cancellableManager: CancellableManager
): VMDViewModelImpl(cancellableManager), HomeLoyaltyViewModel {

    
        /**
         * Built lazily on first use from the constructor's initial value, which may be null.
         */
        private val headerButtonDelegate: VMDPublishedProperty<VMDButtonViewModel<VMDTextContent>?> by lazy {
            published(
                headerButtonInitialValue,
                this
            )
        }

    
    override var headerButton
        by headerButtonDelegate

    
        private val contentDelegate: VMDPublishedProperty<HomeLoyaltyContent> by lazy {
            published(
                contentInitialValue,
                this
            )
        }

    
    override var content
        by contentDelegate

    /**
     * Copies the parent mapping and adds both delegates under their property names, so lookups by
     * name reach them.
     */
    override val propertyMapping  by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("headerButton", headerButtonDelegate)
            put("content", contentDelegate)
        }
    }

    
    fun bindHeaderButton(publisher: Publisher<out VMDButtonViewModel<VMDTextContent>?>) {
        updatePropertyPublisher(::headerButton, cancellableManager, publisher)
    }

    fun bindContent(publisher: Publisher<HomeLoyaltyContent>) {
        updatePropertyPublisher(::content, cancellableManager, publisher)
    }

    /**
     * Binds both properties in one call. Unlike bindHeaderButton, its header publisher emits only
     * non-null buttons.
     */
    fun bind(
                    headerButton: Publisher<VMDButtonViewModel<VMDTextContent>>,
                    content: Publisher<HomeLoyaltyContent>
            ) {
        updatePropertyPublisher(::headerButton, cancellableManager, headerButton)
        updatePropertyPublisher(::content, cancellableManager, content)
    }

    
    /**
     * The values this publisher emits include null when no header button is set.
     */
    fun publisherForHeaderButton(): Publisher<VMDButtonViewModel<VMDTextContent>?> {
        return publisherForProperty(::headerButton)
    }

    fun publisherForContent(): Publisher<HomeLoyaltyContent> {
        return publisherForProperty(::content)
    }
}

package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

/**
 * Abstract class BaseHomeCarouselViewModelImpl representing a base implementation of a HomeCarouselViewModel that could be extended.
 *
 * @param contentInitialValue HomeCarouselContent representing the initial value of the property content
 */
abstract class BaseHomeCarouselViewModelImpl(contentInitialValue: HomeCarouselContent, cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), HomeCarouselViewModel {

    /**
     * The delegate is lazy so that it is created on first use of content or propertyMapping, after
     * the superclass constructor has run, rather than during construction.
     */
    private val contentDelegate: VMDPublishedProperty<HomeCarouselContent> by lazy {
        published(contentInitialValue, this)
    }

    /**
     * HomeCarouselContent
     */
    override var content: HomeCarouselContent by contentDelegate

    /**
     * Maps the property names to their published delegates, on top of the ones of the superclass.
     */
    override val propertyMapping by lazy {
        // The superclass entries are kept, and "content" is added after them, so a superclass
        // entry with the same key is replaced.
        super.propertyMapping + mutableMapOf(
            "content" to contentDelegate
        )
    }

    override fun handleBackData(key: String, value: String) {
        // Both the superclass and the interface declare this member, so the call has to name which
        // supertype's implementation runs; here the interface's default is used.
        return super<HomeCarouselViewModel>.handleBackData(key, value)
    }

    override fun onAppear() {
        return super<HomeCarouselViewModel>.onAppear()
    }

    override fun onAppearFirst() {
        return super<HomeCarouselViewModel>.onAppearFirst()
    }

    override fun onDisappear() {
        return super<HomeCarouselViewModel>.onDisappear()
    }

    
    /**
     * Binds the property content to the given publisher.
     */
    fun bindContent(publisher: Publisher<HomeCarouselContent>) {
        // The subscription is tied to cancellableManager, so it ends when that manager is
        // cancelled.
        this::content.updatePropertyPublisher(cancellableManager, publisher)
    }

    /**
     * Shorthand that binds content; it behaves exactly like bindContent.
     */
    fun bind(content: Publisher<HomeCarouselContent>) {
        bindContent(content)
    }

    /**
     * publisherForContent returns the publisher of the property content.
     */
    fun publisherForContent() = publisherForProperty(this::content)
}

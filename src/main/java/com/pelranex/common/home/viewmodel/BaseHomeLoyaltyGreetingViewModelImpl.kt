package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

/**
 * Abstract class BaseHomeLoyaltyGreetingViewModelImpl representing a base implementation of a HomeLoyaltyGreetingViewModel that could be extended.
 *
 * @param contentInitialValue HomeLoyaltyGreetingContent representing the initial value of the property content
 */
abstract class BaseHomeLoyaltyGreetingViewModelImpl(contentInitialValue: HomeLoyaltyGreetingContent, cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), HomeLoyaltyGreetingViewModel {

    /**
     * The delegate is lazy so that it is created on first use of content or propertyMapping, after
     * the superclass constructor has run, rather than during construction.
     */
    private val contentDelegate: VMDPublishedProperty<HomeLoyaltyGreetingContent> by lazy {
        published(contentInitialValue, this)
    }

    /**
     * HomeLoyaltyGreetingContent
     */
    override var content: HomeLoyaltyGreetingContent by contentDelegate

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
        return super<HomeLoyaltyGreetingViewModel>.handleBackData(key, value)
    }

    override fun onAppear() {
        return super<HomeLoyaltyGreetingViewModel>.onAppear()
    }

    override fun onAppearFirst() {
        return super<HomeLoyaltyGreetingViewModel>.onAppearFirst()
    }

    override fun onDisappear() {
        return super<HomeLoyaltyGreetingViewModel>.onDisappear()
    }

    
    /**
     * Binds the property content to the given publisher.
     */
    fun bindContent(publisher: Publisher<HomeLoyaltyGreetingContent>) {
        // The subscription is tied to cancellableManager, so it ends when that manager is
        // cancelled.
        this::content.updatePropertyPublisher(cancellableManager, publisher)
    }

    /**
     * Shorthand that binds content; it behaves exactly like bindContent.
     */
    fun bind(content: Publisher<HomeLoyaltyGreetingContent>) {
        bindContent(content)
    }

    /**
     * publisherForContent returns the publisher of the property content.
     */
    fun publisherForContent() = publisherForProperty(this::content)
}

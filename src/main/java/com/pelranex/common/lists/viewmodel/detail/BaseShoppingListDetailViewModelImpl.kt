/*
 * Holds three Boolean screen flags for a shopping list detail view model on top of the shared
 * screen base, each backed by a published property delegate. Each flag starts from its constructor
 * argument. It can be fed from a Publisher through the bind methods and observed back as a
 * Publisher. propertyMapping exposes the three delegates by name, alongside the entries the base
 * class already maps.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

/**
 * The top bar data, navigation provider, cancellable manager and share callback go straight to the
 * base, while the three initial values seed the delegates.
 */
abstract class BaseShoppingListDetailViewModelImpl(
    isLoadingInitialValue: Boolean,
    scrollToBottomInitialValue: Boolean,
    showBlockingLoadingIndicatorInitialValue: Boolean,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
    cancellableManager: CancellableManager,
    onShareTapped: () -> Unit
) : BaseScreenViewModelImpl(
    topBarViewData,
    navigationDelegateProvider,
    cancellableManager,
    onShareTapped
), ShoppingListDetailViewModel {
    /**
     * Lazy creation waits to build the delegate until the property or propertyMapping first reads
     * it.
     */
    private val isLoadingDelegate by lazy { published(isLoadingInitialValue, this) }
    override var isLoading by isLoadingDelegate

    private val scrollToBottomDelegate by lazy { published(scrollToBottomInitialValue, this) }
    override var scrollToBottom by scrollToBottomDelegate

    private val showBlockingLoadingIndicatorDelegate by lazy { published(showBlockingLoadingIndicatorInitialValue, this) }
    override var showBlockingLoadingIndicator by showBlockingLoadingIndicatorDelegate

    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        // Adds the keys to a copy of the base mapping, so the parent's map stays unchanged, and
        // put overwrites any base entry with the same key.
        super.propertyMapping.toMutableMap().apply {
            put("isLoading", isLoadingDelegate)
            put("scrollToBottom", scrollToBottomDelegate)
            put("showBlockingLoadingIndicator", showBlockingLoadingIndicatorDelegate)
        }
    }

    /**
     * Each binding is registered on cancellableManager.
     */
    fun bindIsLoading(publisher: Publisher<Boolean>) {
        updatePropertyPublisher(::isLoading, cancellableManager, publisher)
    }

    fun bindScrollToBottom(publisher: Publisher<Boolean>) {
        updatePropertyPublisher(::scrollToBottom, cancellableManager, publisher)
    }

    fun bindShowBlockingLoadingIndicator(publisher: Publisher<Boolean>) {
        updatePropertyPublisher(::showBlockingLoadingIndicator, cancellableManager, publisher)
    }

    /**
     * Does the same as calling the three single bind methods in this order.
     */
    fun bind(
        isLoading: Publisher<Boolean>,
        scrollToBottom: Publisher<Boolean>,
        showBlockingLoadingIndicator: Publisher<Boolean>
    ) {
        updatePropertyPublisher(this::isLoading, cancellableManager, isLoading)
        updatePropertyPublisher(this::scrollToBottom, cancellableManager, scrollToBottom)
        updatePropertyPublisher(this::showBlockingLoadingIndicator, cancellableManager, showBlockingLoadingIndicator)
    }

    /**
     * Observes the same delegate that bindIsLoading writes to.
     */
    fun publisherForIsLoading() = publisherForProperty(::isLoading)

    fun publisherForScrollToBottom() = publisherForProperty(::scrollToBottom)

    fun publisherForShowBlockingLoadingIndicator() = publisherForProperty(::showBlockingLoadingIndicator)
}

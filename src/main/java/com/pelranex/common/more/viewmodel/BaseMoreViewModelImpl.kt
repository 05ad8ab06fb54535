/*
 * Abstract base for "more" screen view models that adds an observable isLoading flag to
 * BaseScreenViewModelImpl. The flag is backed by one published delegate, which is exposed through
 * propertyMapping. It can be driven by a bound publisher or read back as one.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

public abstract class BaseMoreViewModelImpl constructor(
    isLoadingInitialValue: Boolean,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
    cancellableManager: CancellableManager,
    onShareTapped: () -> Unit
) : BaseScreenViewModelImpl(
        topBarViewData = topBarViewData,
        navigationDelegateProvider = navigationDelegateProvider,
        cancellableManager = cancellableManager,
        onShareTapped = onShareTapped
    ),
    MoreViewModel {
    /**
     * Built lazily on first use of isLoading or propertyMapping, starting from
     * isLoadingInitialValue.
     */
    private val isLoadingDelegate: VMDPublishedProperty<Boolean> by lazy { published(isLoadingInitialValue, this) }
    override var isLoading: Boolean by isLoadingDelegate

    /**
     * Copies the parent's mapping and adds the same delegate under "isLoading", overriding any
     * parent entry with that key.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["isLoading"] = isLoadingDelegate
        }
    }
    /**
     * Binds the publisher to isLoading using the shared cancellableManager.
     */
    public fun bindIsLoading(publisher: Publisher<Boolean>) {
        this::isLoading.updatePropertyPublisher(cancellableManager, publisher)
    }


    /**
     * Same binding as bindIsLoading, exposed under a shorter name.
     */
    public fun bind(isLoading: Publisher<Boolean>) {
        this::isLoading.updatePropertyPublisher(cancellableManager, isLoading)
    }

    /**
     * Exposes isLoading's values as a publisher.
     */
    public fun publisherForIsLoading(): Publisher<Boolean> = this::isLoading.publisherForProperty()
}

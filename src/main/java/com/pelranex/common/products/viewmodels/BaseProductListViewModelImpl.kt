/*
 * Abstract base view model for product list screens that adds two published properties to the
 * screen base: an optional error view model and an optional loading-more indicator. Each property
 * is backed by a lazily created published delegate, and both delegates are added to
 * propertyMapping under the ProductListViewModel property names. The bind methods feed external
 * publishers into these properties through updatePropertyPublisher, passing the shared
 * cancellableManager. The publisherFor methods let callers observe the properties through
 * publisherForProperty.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.ErrorViewModel
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

abstract class BaseProductListViewModelImpl(
    errorViewModelInitialValue: ErrorViewModel? = null,
    loadingMoreInitialValue: VMDLoadingViewModel? = null,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
    cancellableManager: CancellableManager,
    onShareTapped: () -> Unit
) : BaseScreenViewModelImpl(
    topBarViewData,
    navigationDelegateProvider,
    cancellableManager,
    onShareTapped
), ProductListViewModel {

    /**
     * Lazy, so the delegate is created on first access from the constructor's initial value and
     * then reused by the errorViewModel property and propertyMapping.
     */
    private val errorViewModelDelegate: VMDPublishedProperty<ErrorViewModel?> by lazy {
        published<ErrorViewModel?>(
            errorViewModelInitialValue,
            this
        )
    }
    override var errorViewModel: ErrorViewModel? by errorViewModelDelegate

    private val loadingMoreDelegate: VMDPublishedProperty<VMDLoadingViewModel?> by lazy {
        published<VMDLoadingViewModel?>(
            loadingMoreInitialValue,
            this
        )
    }
    override var loadingMore: VMDLoadingViewModel? by loadingMoreDelegate

    /**
     * Built once on first access by copying the superclass map and adding two entries keyed by
     * property name, "errorViewModel" and "loadingMore"; a superclass entry with either key would
     * be replaced.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        val superMapping = super.propertyMapping.toMutableMap()
        superMapping[ProductListViewModel::errorViewModel.name] = errorViewModelDelegate
        superMapping[ProductListViewModel::loadingMore.name] = loadingMoreDelegate
        superMapping
    }

    fun bindErrorViewModel(publisher: Publisher<ErrorViewModel?>) {
        updatePropertyPublisher(
            this::errorViewModel,
            cancellableManager = cancellableManager,
            publisher = publisher
        )
    }

    fun bindLoadingMore(publisher: Publisher<VMDLoadingViewModel?>) {
        updatePropertyPublisher(
            this::loadingMore,
            cancellableManager = cancellableManager,
            publisher = publisher
        )
    }

    /**
     * Has the same effect as calling bindErrorViewModel and then bindLoadingMore, with both
     * publishers tied to the same cancellableManager.
     */
    fun bind(errorViewModel: Publisher<ErrorViewModel?>, loadingMore: Publisher<VMDLoadingViewModel?>) {
        updatePropertyPublisher(
            this::errorViewModel,
            cancellableManager = cancellableManager,
            publisher = errorViewModel
        )

        updatePropertyPublisher(
            this::loadingMore,
            cancellableManager = cancellableManager,
            publisher = loadingMore
        )
    }

    /**
     * Both publisherFor methods read through the delegates registered in propertyMapping.
     */
    fun publisherForErrorViewModel(): Publisher<ErrorViewModel?>{
        return publisherForProperty(this::errorViewModel)
    }

    fun publisherForLoadingMore(): Publisher<VMDLoadingViewModel?>{
        return publisherForProperty(this::loadingMore)
    }
}

/*
 * Extends the base screen view model with an observable, nullable error view model for product
 * category screens. The value lives in a published property delegate, which is built lazily from
 * the constructor's initial value and registered under the name errorViewModel in the inherited
 * property mapping. It can be fed from a publisher or read back as one.
 */
package com.pelranex.common.productcategories.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.ErrorViewModel
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

abstract class BaseProductCategoriesViewModelImpl(
    errorViewModelInitialValue: ErrorViewModel? = null,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
    cancellableManager: CancellableManager,
    onShareTapped: () -> Unit
) : BaseScreenViewModelImpl(topBarViewData, navigationDelegateProvider, cancellableManager, onShareTapped),
    ProductCategoriesViewModel {

    private val errorViewModelDelegate: VMDPublishedProperty<ErrorViewModel?> by lazy { published(errorViewModelInitialValue, this) }
    override var errorViewModel: ErrorViewModel? by errorViewModelDelegate

    /**
     * Copies the parent mapping and adds the error entry, so lookups by name also reach
     * errorViewModel.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        val mapping = super.propertyMapping.toMutableMap()
        mapping["errorViewModel"] = errorViewModelDelegate
        mapping
    }

    public fun bindErrorViewModel(publisher: Publisher<ErrorViewModel?>) {
        updatePropertyPublisher(this::errorViewModel, cancellableManager, publisher)
    }

    /**
     * Has the same effect as bindErrorViewModel: each emission from the publisher sets
     * errorViewModel, with cancellableManager passed for the subscription.
     */
    public fun bind(errorViewModel: Publisher<ErrorViewModel?>) {
        updatePropertyPublisher(this::errorViewModel, cancellableManager, errorViewModel)
    }

    public fun publisherForErrorViewModel(): Publisher<ErrorViewModel?> {
        return publisherForProperty(this::errorViewModel)
    }
}

/*
 * Base view model for sub-category screens that adds a nullable, published error view model to the
 * shared screen base. One lazily created published property backs errorViewModel and is also
 * registered in propertyMapping, so direct reads and writes, bound publishers and observers all
 * share the same state.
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

abstract class BaseProductSubCategoriesViewModelImpl(
    errorViewModelInitialValue: ErrorViewModel? = null,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
    cancellableManager: CancellableManager,
    onShareTapped: () -> Unit
) : BaseScreenViewModelImpl(
    topBarViewData,
    navigationDelegateProvider,
    cancellableManager,
    onShareTapped
),
    ProductSubCategoriesViewModel {
    /**
     * This is created on first access and starts from errorViewModelInitialValue, which defaults
     * to null.
     */
    private val errorViewModelDelegate: VMDPublishedProperty<ErrorViewModel?> by lazy {
        published(errorViewModelInitialValue, this)
    }
    override var errorViewModel: ErrorViewModel? by errorViewModelDelegate

    // Extends the parent's mapping with this screen's published error view model
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        val mutableMap = super.propertyMapping.toMutableMap()
        // Putting this key replaces any entry the parent mapping already holds under
        // "errorViewModel".
        mutableMap["errorViewModel"] = errorViewModelDelegate
        mutableMap
    }
    /**
     * Both bind methods push each value from the publisher into errorViewModel, with the
     * subscription held by cancellableManager.
     */
    fun bindErrorViewModel(publisher: Publisher<ErrorViewModel?>) {
        updatePropertyPublisher(this::errorViewModel, cancellableManager, publisher)
    }

    fun bind(errorViewModel: Publisher<ErrorViewModel?>) {
        updatePropertyPublisher(this::errorViewModel, cancellableManager, errorViewModel)
    }

    fun publisherForErrorViewModel(): Publisher<ErrorViewModel?> = publisherForProperty(this::errorViewModel)
}

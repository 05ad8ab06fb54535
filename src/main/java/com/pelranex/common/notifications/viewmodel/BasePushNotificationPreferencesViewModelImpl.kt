/*
 * Abstract screen view model base that adds an observable error view model on top of
 * BaseScreenViewModelImpl. The error value lives in one lazily created published property. That
 * property backs the errorViewModel accessor and is registered by name in the property map. It can
 * be driven from a Publisher whose subscription is tied to the shared cancellableManager.
 */
package com.pelranex.common.notifications.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.ErrorViewModel
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

abstract class BasePushNotificationPreferencesViewModelImpl(
    errorViewModelInitialValue: ErrorViewModel? = null,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
    cancellableManager: CancellableManager,
    onShareTapped: () -> Unit,
) : BaseScreenViewModelImpl(
    topBarViewData = topBarViewData,
    navigationDelegateProvider = navigationDelegateProvider,
    cancellableManager = cancellableManager,
    onShareTapped = onShareTapped,
), PushNotificationPreferencesViewModel {
    /**
     * Created lazily from the constructor's initial value; this single delegate instance backs
     * both errorViewModel and its propertyMapping entry.
     */
    private val errorViewModelDelegate: VMDPublishedProperty<ErrorViewModel?> by lazy {
        published(errorViewModelInitialValue, this)
    }

    override var errorViewModel: ErrorViewModel? by errorViewModelDelegate

    /**
     * Built on first access by copying the inherited mapping and adding the error delegate under
     * the interface property's name, so name-based lookups reach it.
     */
    override val propertyMapping: MutableMap<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(
                PushNotificationPreferencesViewModel::errorViewModel.name,
                errorViewModelDelegate
            )
        }
    }
    /**
     * Copies each value the publisher emits into errorViewModel until cancellableManager cancels
     * the subscription.
     */
    fun bind(errorViewModel: Publisher<ErrorViewModel>) {
        updatePropertyPublisher(::errorViewModel, cancellableManager, errorViewModel)
    }
    fun publisherForErrorViewModel() = publisherForProperty(::errorViewModel)
    fun bindErrorViewModel(publisher: Publisher<out ErrorViewModel?>) =
        updatePropertyPublisher(::errorViewModel, cancellableManager, publisher)
}

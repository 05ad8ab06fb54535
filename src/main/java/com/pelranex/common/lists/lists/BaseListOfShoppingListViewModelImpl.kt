/*
 * Abstract screen view model for a list of shopping lists, adding one observable property,
 * identifierToMakeVisible, on top of BaseScreenViewModelImpl. The property reads and writes
 * through a published delegate. That delegate is also registered by name in propertyMapping so the
 * framework can find it. A Publisher can drive it through either bind method, and
 * publisherForIdentifierToMakeVisible exposes its changes.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

abstract class BaseListOfShoppingListViewModelImpl(identifierToMakeVisibleInitialValue: String? = null,
                                                   topBarViewData: TopBarViewData, navigationDelegateProvider: () -> BaseNavigationDelegate?, cancellableManager: CancellableManager,
                                                   onShareTapped: () -> Unit)
    : BaseScreenViewModelImpl(topBarViewData, navigationDelegateProvider, cancellableManager, onShareTapped), ListOfShoppingListViewModel {

    /**
     * Lazy, so one delegate is built on first use and shared by the property accessor and
     * propertyMapping.
     */
    private val identifierToMakeVisibleDelegate: VMDPublishedProperty<String?> by lazy {
        published(identifierToMakeVisibleInitialValue, this)
    }

    override var identifierToMakeVisible: String? by identifierToMakeVisibleDelegate

    /**
     * Copies the parent's mapping and adds this property under its own name, keeping the inherited
     * entries.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<out Any?>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("identifierToMakeVisible", identifierToMakeVisibleDelegate)
        }
    }

    fun bindIdentifierToMakeVisible(publisher: Publisher<String?>) = updatePropertyPublisher(::identifierToMakeVisible, cancellableManager, publisher)

    /**
     * Same effect as bindIdentifierToMakeVisible; the subscription is tied to cancellableManager.
     */
    fun bind(identifierToMakeVisible: Publisher<String?>) = updatePropertyPublisher(::identifierToMakeVisible, cancellableManager, identifierToMakeVisible)

    fun publisherForIdentifierToMakeVisible(): Publisher<String?> = publisherForProperty(::identifierToMakeVisible)

}

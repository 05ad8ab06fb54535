/*
 * Holds the account deletion screen's published state, meaning the form URL and the login flag,
 * and exposes it to the views by property name. The controller supplies the URL-intercept callback
 * at construction and later feeds both properties from publishers through bindContent.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

class AccountDeletionWebViewModelImpl(
    private val onUrlIntercepted: (String) -> Unit,
    cancellableManager: CancellableManager,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?
) : BaseScreenViewModelImpl(topBarViewData, navigationDelegateProvider, cancellableManager),
    AccountDeletionWebViewModel {
    /**
     * Forwards the web view's intercepted URL to the lambda supplied by the controller.
     */
    override fun onUrlIntercepted(url: String) = onUrlIntercepted.invoke(url)

    /**
     * The URL stays an empty string until the bound publisher emits.
     */
    private val webFormUrlDelegate = published("", this)
    override var webFormUrl: String by webFormUrlDelegate

    /**
     * Login state reads as true until the bound publisher emits.
     */
    private val isLoggedInDelegate = published(true, this)
    override val isLoggedIn: Boolean by isLoggedInDelegate

    /**
     * Adds these two properties to the base mapping, under keys that match their property names,
     * so the views can look them up by name.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("webFormUrl", webFormUrlDelegate)
            put("isLoggedIn", isLoggedInDelegate)
        }
    }

    /**
     * Each publisher's values are copied into its property. The subscriptions are tied to
     * cancellableManager, so they end when it cancels.
     */
    fun bindContent(
        formUrl: Publisher<String>,
        isLoggedIn: Publisher<Boolean>
        ) {
        ::webFormUrl.updatePropertyPublisher(cancellableManager = cancellableManager, publisher = formUrl)
        ::isLoggedIn.updatePropertyPublisher(cancellableManager = cancellableManager, publisher = isLoggedIn)
    }
}

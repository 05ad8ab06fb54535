/*
 * Maps a stream of data states to carousel content: Loading, an Error with a translated message
 * and icon, or Data holding a pages view model obtained from Koin. While the carousel is visible,
 * it follows the current content and forwards appear and disappear to the pages view model it
 * holds. As a result, that model's auto-scroll timer runs only while the carousel is on screen.
 * Two fields carry this state between onAppear and onDisappear.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.home.HomeNavigationDelegate
import com.pelranex.common.home.usecase.HomeCarouselViewData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import org.koin.core.annotation.Factory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.reactivestreams.Publisher

@Factory(binds = [HomeCarouselViewModel::class])
class HomeCarouselViewModelImpl(
val navigationDelegateProvider: () -> HomeNavigationDelegate?,
data: Publisher<DataState<HomeCarouselViewData, Throwable>>,
i18n: I18N,
cancellableManager: CancellableManager
) : BaseHomeCarouselViewModelImpl(HomeCarouselContent.Loading, cancellableManager), KoinComponent {

    init {
        // Dropping states that repeat an equal value keeps an identical refresh from building a
        // new pages view model, which would start again at page 0.
        bindContent(
                data.withPreviousValue()
                        // Only let through states whose value is missing or has changed
                        .filter { (previous, current) ->
                            previous?.value() == null || current.value() == null || previous.value() != current.value()
                        }
                        .map { it.second }
                        .map { dataState ->
                            when (val viewData = dataState.value()) {
                                // A state without a value becomes Error only when it is
                                // DataState.Error; any other valueless state shows Loading.
                                null -> when (dataState) {
                                    is DataState.Error -> HomeCarouselContent.Error(
                                            title = i18n[KWordTranslation.HOME_CAROUSEL_ERROR_MESSAGE],
                                            icon = VMDImageDescriptor.Local(CommonImageResource.HOME_CAROUSEL_ERROR_ICON)
                                    )
                                    else -> HomeCarouselContent.Loading
                                }
                                else -> HomeCarouselContent.Data(
                                        get<HomeCarouselPagesViewModel> { parametersOf(navigationDelegateProvider, HomeCarouselPagesContent(viewData.pages), cancellableManager) }
                                )
                            }
                        }
        )
    }

    /**
     * Owns the content subscription of the current appearance; it is null while the carousel is
     * not shown.
     */
    private var appearanceCancellableManager: CancellableManager? = null
    /**
     * The pages view model that was last told to appear and must be told to disappear.
     */
    private var appearedPagesViewModel: HomeCarouselPagesViewModel? = null

    override fun onAppear() {
        super.onAppear()
        // Cancelling the previous subscription keeps repeated onAppear calls from stacking
        // subscriptions.
        appearanceCancellableManager?.cancel()
        val appearance = CancellableManager().also {
            // Registering with the view model's manager also cancels this subscription when that
            // manager is cancelled.
            cancellableManager.add(it)
            appearanceCancellableManager = it
        }
        // Equal content is filtered out, and the old pages view model disappears before a new one
        // appears, so at most one of them runs a timer.
        publisherForContent().distinctUntilChanged().subscribe(appearance) {
            appearedPagesViewModel?.onDisappear()
            appearedPagesViewModel = null
            // Loading and Error leave no pages view model appeared.
            if (it is HomeCarouselContent.Data) {
                it.viewModel.onAppear()
                appearedPagesViewModel = it.viewModel
            }
        }
    }

    override fun onDisappear() {
        super.onDisappear()
        // The subscription is cancelled before the pages view model disappears, so no later
        // emission can make a pages view model appear again.
        appearanceCancellableManager?.cancel()
        appearanceCancellableManager = null
        appearedPagesViewModel?.onDisappear()
        appearedPagesViewModel = null
    }
}

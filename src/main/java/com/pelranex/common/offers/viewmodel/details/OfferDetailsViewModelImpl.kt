/*
 * Holds the offer details screen state: a title, a close button and a list of pages that stays
 * hidden while the offer list is empty. bindContent turns each incoming offer list into page view
 * models. For offers carrying a promotion code, it saves the current brightness once into the
 * shared reference and then forces the screen to full brightness. notifyPageChanged reports the
 * viewed offer to analytics by reading the offer list at the given index.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.extensions.animated
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.reactivestreams.Publisher

class OfferDetailsViewModelImpl(
    private val i18N: I18N,
    private val initialScreenBrightness: AtomicReference<Float>,
    private val navigationDelegateProvider: () -> OfferDetailsNavigationDelegate?,
    internal val analyticsUseCase: AnalyticsUseCase,
    private val offers: Publisher<List<OfferViewData>>,
    currentPageIndex: Int,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), OfferDetailsViewModel {

    override var currentPageIndex: Int = currentPageIndex

    /**
     * Waits for the first list from offers, and the index must fall within that list because
     * it[index] throws otherwise.
     */
    override fun notifyPageChanged(index: Int) {
        Promise.from(offers).onSuccess {
            val item = it[index]
            analyticsUseCase.track(
                name = "view_offer_details",
                itemName = item.title
            )
        }
    }

    override val title = VMDComponents.Text.withContent(
        i18N[KWordTranslation.OFFER_DETAILS_TITLE].uppercase(),
        cancellableManager
    )

    override val closeButton = VMDComponents.Button.withImage(
        CommonImageResource.CLOSE_X_ICON,
        cancellableManager
    )

    /**
     * Starts hidden so nothing shows before the first offer list arrives; bindContent then drives
     * the hidden flag from whether the list is empty.
     */
    override val pages = VMDListViewModelImpl<OfferDetailsPageViewModel>(cancellableManager).apply {
        hidden = true
    }

    private val atomicReferenceInitialValue = 1F

    fun bindContent(
        offerList: Publisher<List<OfferViewData>>,
        listButtonAction: (OfferViewData) -> Unit,
        closeAction: () -> Unit
    ) {
        closeButton.action = closeAction

        pages.bindHiddenAnimated(offerList.map { it.isEmpty() }.animated())
        pages.bindElements(offerList.map {
            it.map { data ->
                // Offers with a promotion code raise the screen brightness, remembering the original value once
                data.promotionCode?.let {
                    // Only the first promotion code saves the brightness. Once the reference no
                    // longer holds 1F, later pages and later list emissions skip this step, so the
                    // saved value stays the one from before any raise.
                    if (initialScreenBrightness.value == atomicReferenceInitialValue) {
                        // If the delegate is missing or reports no brightness, the reference keeps
                        // 1F, so nothing is restored when the screen disappears.
                        val currentScreenBrightness = navigationDelegateProvider()?.currentScreenBrightness()
                        currentScreenBrightness?.let { screenBrightness ->
                            initialScreenBrightness.setOrThrow(
                                initialScreenBrightness.value,
                                screenBrightness
                            )
                        }
                    }
                    navigationDelegateProvider()?.updateScreenBrightness(1.0F)
                }
                OfferDetailsPageViewModelImpl(
                    i18N,
                    data.identifier,
                    data,
                    listButtonAction,
                    cancellableManager
                )
            }
        })
    }
}

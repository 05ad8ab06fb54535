/*
 * Builds the boot-failure screen's view model from one shared stream of boot-error view data taken
 * from the use case. That stream drives the title, the description, and the loyalty virtual card's
 * content and visibility, while the image is a fixed banner logo.
 */
package com.pelranex.common.appbootfailed

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.card.LoyaltyVirtualCardViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class AppBootErrorViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager,
    appBootErrorUseCase: AppBootErrorUseCase
) : VMDViewModelImpl(cancellableManager),
    AppBootErrorViewModel {

    /**
     * shared() lets the title, description and both card bindings use one subscription to the use
     * case's flow instead of each collecting it separately.
     */
    private val appBootError: Publisher<AppBootErrorViewData> =
        appBootErrorUseCase.getAppBootErrorCause().asPublisher().shared()

    override val image: VMDImageViewModelImpl = localImage(CommonImageResource.BANNER_LOGO)

    override val title: VMDTextViewModelImpl =
        text { bindText(appBootError.map { it.title }) }

    override val description: VMDTextViewModelImpl =
        text { bindText(appBootError.map { it.description }) }

    override val virtualCard = LoyaltyVirtualCardViewModelImpl(i18N, cancellableManager)

    init {
        // Null identity data is filtered out, so the card only receives non-null content, and its
        // visibility is bound separately from isLoyaltyIdentityHidden.
        virtualCard.bind(
            appBootError.map { bootError -> bootError.loyaltyIdentityViewData }.filterNotNull { it }
        )

        virtualCard.bindHidden(
            appBootError.map { bootError -> bootError.isLoyaltyIdentityHidden }
        )
    }
}

/*
 * Builds one reward card from its view data: image, title and description are created only when
 * their source values are present, and the button only when both a CTA title and a CTA URL are
 * non-blank. Tapping the button passes the URL, wrapped as an open-web-url action, to the supplied
 * callback.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerAction
import com.pelranex.common.offers.usecase.LoyaltyPartnerProgramDetailsViewData

class LoyaltyPartnerProgramDetailsViewModelImpl(programDetailsViewData: LoyaltyPartnerProgramDetailsViewData,
                                                onCta: (LoyaltyPartnerBannerAction) -> Unit,
                                                cancellableManager: CancellableManager):
    VMDViewModelImpl(cancellableManager), LoyaltyPartnerProgramDetailsViewModel {

    /**
     * An absent imageUrl leaves image null, so no remote load is started.
     */
    override val image: VMDImageViewModelImpl? = programDetailsViewData.imageUrl?.let {
        VMDComponents.Image.remote(it, cancellableManager = cancellableManager)
    }
    override val title: VMDTextViewModelImpl? = programDetailsViewData.title?.let {
        VMDComponents.Text.withContent(text = it, cancellableManager = cancellableManager)
    }
    override val description: VMDTextViewModelImpl? = programDetailsViewData.description?.let {
        VMDComponents.Text.withContent(text = it, cancellableManager = cancellableManager)
    }
    /**
     * Both values must be non-blank; for example, ctaTitle "Join" with a blank ctaUrl gives null,
     * and the view shows no button.
     */
    override val button: VMDButtonViewModelImpl<VMDTextContent>? =
        if (!programDetailsViewData.ctaTitle.isNullOrBlank() && !programDetailsViewData.ctaUrl.isNullOrBlank()) VMDComponents.Button.withText(
            text = programDetailsViewData.ctaTitle ?: "",
            cancellableManager = cancellableManager,
            configurer = {
                programDetailsViewData.ctaUrl?.let { url ->
                    setAction { onCta(LoyaltyPartnerBannerAction.OpenWebUrl(url)) }
                }
            })
        else null
}

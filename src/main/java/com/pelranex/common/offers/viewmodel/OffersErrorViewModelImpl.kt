/*
 * Builds the offers error view with fixed content: a shared error image and two strings looked up
 * through I18N. The lookups run once, when the object is constructed, so a later language change
 * is not reflected in this instance.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

class OffersErrorViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager),
    OffersErrorViewModel {

    override val image = VMDComponents.Image.local(CommonImageResource.LOYALTY_OFFERS_ERROR_IMAGE, cancellableManager)

    /**
     * The translated title is shown in capitals whatever case the translation uses; Kotlin's
     * uppercase() applies invariant-locale rules.
     */
    override val title = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.LOYALTY_OFFERS_ERROR_TITLE).uppercase(),
        cancellableManager
    )

    override val description = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.LOYALTY_OFFERS_ERROR_DESCRIPTION),
        cancellableManager
    )
}

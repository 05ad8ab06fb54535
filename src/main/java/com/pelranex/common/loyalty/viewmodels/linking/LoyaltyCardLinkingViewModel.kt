/*
 * Exposes the loyalty card linking screen as declarative view models for a platform view to bind.
 * Images cover the logo, card icon and card picture, and texts cover the title and top message.
 * The buttons carry different content types: plain loading text, an image with loading text, or
 * attributed help text. Three nested section models group card number editing, number entry and
 * code entry.
 */
package com.pelranex.common.loyalty.viewmodels.linking

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardEditNumberViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingCodeViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingNumberViewModel
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TextLoadingContent

interface LoyaltyCardLinkingViewModel : BaseViewModel {
    val topLogo: VMDImageViewModel
    val loyaltyCardIcon: VMDImageViewModel
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val title: VMDTextViewModel
    val topMessage: VMDTextViewModel
    val loyaltyCardImage: VMDImageViewModel
    val firstButton: VMDButtonViewModel<TextLoadingContent>
    val secondButton: VMDButtonViewModel<ImageTextLoadingContent>
    val helpMessageButton: VMDButtonViewModel<AttributedTextContent>
    val editSection: LoyaltyCardEditNumberViewModel
    val numberSection: LoyaltyCardLinkingNumberViewModel
    val codeSection: LoyaltyCardLinkingCodeViewModel
}

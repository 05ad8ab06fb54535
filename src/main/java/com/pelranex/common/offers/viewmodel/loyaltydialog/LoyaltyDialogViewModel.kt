/*
 * Contract for the loyalty dialog screen, exposed as declarative components: three images, three
 * texts and three buttons. The two call-to-action buttons carry text content, while the close
 * button carries image content.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.viewmodels.common.BaseViewModel

/**
 * Loyalty dialog view model
 */
public interface LoyaltyDialogViewModel : BaseViewModel {
    public val loyaltyImage: VMDImageViewModel
    public val headerTitle: VMDTextViewModel
    public val title: VMDTextViewModel
    public val description: VMDTextViewModel
    public val primaryImage: VMDImageViewModel
    public val secondaryImage: VMDImageViewModel
    public val callToActionButton: VMDButtonViewModel<VMDTextContent>
    public val secondCallToActionButton: VMDButtonViewModel<VMDTextContent>
    /**
     * The close button is the only one whose content is an image rather than a text label.
     */
    public val closeButton: VMDButtonViewModel<VMDImageContent>
}

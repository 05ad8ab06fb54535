/*
 * Defines the rows a banner promotion login dialog list can contain: title, description, numbered
 * bullet, and primary or secondary button, each wrapping its view models plus the identifier that
 * VMDIdentifiableContent requires.
 */
package com.pelranex.common.bannerpromotion

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Sealed, so a when over these five row types can be exhaustive without an else branch.
 */
sealed interface BannerPromotionLoginDialogContent : VMDIdentifiableContent {

    data class Title(
        val title: VMDTextViewModel,
        override val identifier: String,
    ) : BannerPromotionLoginDialogContent

    data class Description(
        val description: VMDTextViewModel,
        override val identifier: String,
    ) : BannerPromotionLoginDialogContent

    data class BulletPoint(
        val title: VMDTextViewModel,
        val number: String,
        override val identifier: String,
    ) : BannerPromotionLoginDialogContent

    data class PrimaryButton(
        val button: VMDButtonViewModel<VMDTextContent>,
        override val identifier: String
    ) : BannerPromotionLoginDialogContent

    data class SecondaryButton(
        val button: VMDButtonViewModel<VMDTextContent>,
        override val identifier: String
    ) : BannerPromotionLoginDialogContent
}

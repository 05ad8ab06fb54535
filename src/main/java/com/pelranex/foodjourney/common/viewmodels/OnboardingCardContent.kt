/*
 * Bundles everything a single onboarding card displays into one immutable value, with data-class
 * equality and copy.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.viewmodels.components.BackNavigationContent
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent

/**
 * The back button carries BackNavigationContent, while the call-to-action button carries only a
 * String.
 */
data class OnboardingCardContent(
    val backNavigation: PilotButton<BackNavigationContent>,
    val topBackgroundImage: PilotLocalImageContent,
    val tadaLogoComponent: TadaLogoComponent,
    val mainImage: PilotLocalImageContent,
    val description: String,
    val cta: PilotButton<String>
)

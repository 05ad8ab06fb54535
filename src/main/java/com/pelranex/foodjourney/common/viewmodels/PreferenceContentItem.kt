/*
 * Models the kinds of item a preference screen can show: an onboarding header, titled sections of
 * toggle buttons, a header with a clear button, an error and a loading state. Each variant sets
 * the identifier that ContentIdentifiable requires. Every identifier is a fixed string except the
 * selection section's, which includes its title.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent
import com.pelranex.foodjourney.common.viewmodels.custom.ContentIdentifiable

sealed interface PreferenceContentItem : ContentIdentifiable {
  /**
   * Only the logo, description and label must be passed in, and the label may be null. The three
   * images default to fixed image resources.
   */
  data class OnboardingPreferenceHeader(
    val sponsorImage: PilotLocalImageContent = PilotLocalImageContent(FoodJourneyImageResource.RICARDO_IMAGE),
    val vegetableImage: PilotLocalImageContent = PilotLocalImageContent(FoodJourneyImageResource.VEGETABLE_IMAGE),
    val tadaLogoComponent: TadaLogoComponent,
    val onboardingPreferenceDescription: String,
    val tomatoImage: PilotLocalImageContent = PilotLocalImageContent(FoodJourneyImageResource.TOMATO_IMAGE),
    val dietaryPreferenceLabel: String?,
  ) : PreferenceContentItem {
    override val identifier = "OnboardingPreferenceHeader"
  }

  data class PreferenceSelectionSection(
    val title: String,
    val itemContentList: List<PilotButton<PreferenceToggleContent>>,
  ) : PreferenceContentItem {
    /**
     * A title of Nuts yields PreferenceSelectionSection_Nuts, so two sections with the same title
     * share one identifier.
     */
    override val identifier = "PreferenceSelectionSection_$title"
  }

  data class PreferenceHeader(
    val preferenceIcon: PilotLocalImageContent,
    val preferenceTitle: String,
    val preferenceClearButton: PilotButton<String>,
  ) : PreferenceContentItem {
    override val identifier = "PreferenceHeader"
  }

  data class PreferenceError(
    val icon: PilotLocalImageContent,
    val title: String,
    val message: String,
  ) : PreferenceContentItem {
    override val identifier = "PreferenceError"
  }

  data object PreferenceLoading : PreferenceContentItem {
    override val identifier = "PreferenceLoading"
  }
}

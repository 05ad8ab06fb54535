/*
 * Holds one banner record decoded with kotlinx.serialization, pairing phone and tablet images with
 * link targets, colors, ordering and visibility flags.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeBanner(
    @Deprecated(message = "")
    val title: String? = null,
    @Deprecated(message = "")
    val subtitle: String? = null,
    @SerialName("mobile_image")
    val mobileImage: PrismicResizableImage? = null,
    @SerialName("tablet_image")
    val tabletImage: PrismicResizableImage? = null,
    @SerialName("deep_link_url")
    val deepLinkUrl: String? = null,
    @SerialName("web_page_url")
    val webPageUrl: String? = null,
    @SerialName("external_deep_link")
    val externalDeepLink: PrismicExternalDeepLink? = null,
    @SerialName("mobile_content_image")
    val mobileContentImage: PrismicImage? = null,
    @SerialName("tablet_content_image")
    val tabletContentImage: PrismicImage? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null,
    @Deprecated(message = "")
    @SerialName("tablet_overlay_background_color")
    val tabletOverlayBackgroundColor: String? = null,
    @Deprecated(message = "")
    @SerialName("tablet_overlay_text_color")
    val tabletOverlayTextColor: String? = null,
    @Deprecated(message = "")
    @SerialName("overlay_button_text")
    val overlayButtonText: String? = null,
    @Deprecated(message = "")
    @SerialName("has_overlay")
    val hasOverlay: Boolean = false,
    val index: Int? = null,
    @SerialName("is_live")
    val isLive: Boolean = false,
    @SerialName("only_visible_in_voila_area")
    val onlyVisibleInVoilaArea: Boolean? = null
)

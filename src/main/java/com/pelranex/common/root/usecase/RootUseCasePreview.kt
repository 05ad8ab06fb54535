/*
 * Provides a scripted RootUseCase for previews. The app state starts as Booting and switches to
 * the given state after two seconds. The root banner starts as None and, after four seconds, shows
 * an offline banner of the chosen type. For AUTHENTICATION_ERROR the banner has no explanation and
 * gets button text with an underlined word; other types get the explanation and no button text.
 * Loyalty card rotation is reported as false, and logout returns false.
 */
package com.pelranex.common.root.usecase

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.bootstrap.AppState
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class RootUseCasePreview(
    shouldShowBannerBriefly: Boolean = false,
    banner: BannerType = BannerType.NO_INTERNET,
    appState: AppState,
) : RootUseCase {
    override val appState: Flow<AppState>

    override val rootBanner: Publisher<RootBannerViewData>

    init {
        // `this.` is needed because the constructor parameter shadows the property. Inside the
        // flow, `appState` means the parameter, so the value passed in is the second value
        // emitted.
        this.appState = flow {
            emit(AppState.Booting)
            delay(2.seconds)
            emit(appState)
        }

        rootBanner = flow {
            emit(RootBannerViewData.None)
            delay(4.seconds)

            emit(
                RootBannerViewData.Value(
                    icon = CommonImageResource.BANNER_OFFLINE_ICON,
                    message = KWordTranslation.BANNER_OFFLINE_MESSAGE,
                    explanation = if (banner == BannerType.AUTHENTICATION_ERROR) null else KWordTranslation.BANNER_OFFLINE_EXPLANATION,
                    buttonText = if (banner == BannerType.AUTHENTICATION_ERROR) {
                        // If rangeOf returns null, the attribute list stays empty and the button
                        // text shows with no underline.
                        AttributedTextContent(
                            text = "The word underline should be underlined",
                            buildList {
                                "The word underline should be underlined".rangeOf("underline")?.let { range ->
                                    add(TextAttribute(range = range, type = listOf(TextAttributeType.UNDERLINE)))
                                }
                            },
                        )
                    } else {
                        null
                    },
                    bannerType = banner,
                ),
            )

            // Returning here ends the flow with the banner still showing, so the Value stays as
            // the last item subscribers receive.
            if (!shouldShowBannerBriefly) {
                return@flow
            }

            delay(4.seconds)
            emit(RootBannerViewData.None)
        }.asPublisher()
    }

    private val loyaltyCardRotationAvailable: Publisher<Boolean> = just<Boolean>(false)

    override val isLoyaltyCardRotationAvailable: Publisher<Boolean> = loyaltyCardRotationAvailable

    override suspend fun logout(): Boolean = false
}

/*
 * Holds three shared composable lambdas that draw pieces of a loyalty card details view inside a
 * Box: a theme-tinted image, a centred icon above attributed text, and a fixed drawable. Each
 * lambda receives the BoxScope, the content object to draw, the Composer and a changed bitmask.
 * Each lambda wraps its drawing in a start and end trace event that is sent only while a trace is
 * recording.
 */
package com.pelranex.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource as drawablePainterResource
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.pelranex.R
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.viewmodels.common.content.AttributedTextImagePairContent

object `ComposableSingletons$LoyaltyCardDetailsViewKt` {

    /**
     * Draws a VMDImageContent's image tinted with the theme primary colour; the same integer key
     * is also given to traceEventStart, so trace records point back to this lambda.
     */
    internal var lambda_1: Function4<BoxScope, VMDImageContent, Composer, Int, Unit> = composableLambdaInstance(
        849809345,
        false
    ) { boxScope: BoxScope, imageContent: VMDImageContent, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            // The changed bitmask is forwarded so the trace carries the caller's change flags
            // alongside this lambda's key and label.
            traceEventStart(
                849809345,
                changed,
                -1,
                "com.pelranex.loyalty.ComposableSingletons\$LoyaltyCardDetailsViewKt.lambda-1.<anonymous> (LoyaltyCardDetailsView.kt:83)"
            )
        }
        // The painter comes from the library's painterResource extension on the content's image.
        // ColorFilter.tint recolours the drawn pixels with BannerTheme.colors.primary, so the
        // image takes on the theme colour rather than its own.
        Image(
            painter = imageContent.image.painterResource(),
            contentDescription = "",
            colorFilter = ColorFilter.tint(BannerTheme.colors.primary)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function4<BoxScope, VMDImageContent, Composer, Int, Unit>

    /**
     * Renders an AttributedTextImagePairContent as an icon stacked over its attributed text.
     */
    internal var lambda_2: Function4<BoxScope, AttributedTextImagePairContent, Composer, Int, Unit> = composableLambdaInstance(
        -2096978975,
        false
    ) { boxScope: BoxScope, attributedTextImageContent: AttributedTextImagePairContent, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -2096978975,
                changed,
                -1,
                "com.pelranex.loyalty.ComposableSingletons\$LoyaltyCardDetailsViewKt.lambda-2.<anonymous> (LoyaltyCardDetailsView.kt:118)"
            )
        }

        // Top arrangement stacks children from the top, and CenterHorizontally centres both the
        // icon and the text across the column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both the icon tint and the text's link colour come from getRotationHighlightedColor,
            // so the icon and the linked spans share one highlight colour.
            LocalImage(
                attributedTextImageContent.image.imageResource,
                colorFilter = ColorFilter.tint(getRotationHighlightedColor())
            )

            SpacerVertical(height = 16.dp)

            // Plain text is grey, centred and valueMediumBold, while linked segments use the
            // highlight colour so they stand apart from the grey body.
            AttributedText(
                attributedTextImageContent.attributedText,
                color = Color.greyText,
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.valueMediumBold,
                linkedStringColor = getRotationHighlightedColor()
            )
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function4<BoxScope, AttributedTextImagePairContent, Composer, Int, Unit>

    /**
     * Takes a VMDNoContent and ignores it, always drawing the same drawable from app resources.
     */
    internal var lambda_3: Function4<BoxScope, VMDNoContent, Composer, Int, Unit> = composableLambdaInstance(
        72760064,
        false
    ) { boxScope: BoxScope, noContent: VMDNoContent, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                72760064,
                changed,
                -1,
                "com.pelranex.loyalty.ComposableSingletons\$LoyaltyCardDetailsViewKt.lambda-3.<anonymous> (LoyaltyCardDetailsView.kt:297)"
            )
        }
        // Uses the Compose resource loader, imported under the alias drawablePainterResource so it
        // does not clash with the library painterResource extension. The source here is an
        // R.drawable id rather than a view-model image, and no tint is applied.
        Image(
            drawablePainterResource(id = R.drawable.ic_save_to_google_pay),
            contentDescription = "",
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function4<BoxScope, VMDNoContent, Composer, Int, Unit>

}

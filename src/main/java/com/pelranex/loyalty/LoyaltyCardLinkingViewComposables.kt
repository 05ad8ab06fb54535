/*
 * Holds three shared composable lambdas for a loyalty card linking view, each drawing one content
 * type inside a Box. The first draws an image tinted with the primary colour resource, the second
 * a centred accent-coloured caption, and the third attributed text built with the help colour.
 * Like the details lambdas, each takes the BoxScope, its content, the Composer and a changed
 * bitmask. Each brackets its drawing with trace events that fire only while tracing is active.
 */
package com.pelranex.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.R
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.util.annotatedString

object `ComposableSingletons$LoyaltyCardLinkingViewKt` {

    /**
     * This image slot matches the first details lambda, but the tint is read from the
     * R.color.primary resource through colorResource instead of from BannerTheme.
     */
    internal var lambda_1: Function4<BoxScope, VMDImageContent, Composer, Int, Unit> = composableLambdaInstance(
        2112005099,
        false
    ) { boxScope: BoxScope, imageContent: VMDImageContent, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            // The integer passed here is the same key given to composableLambdaInstance above,
            // tying the trace section to this lambda.
            traceEventStart(
                2112005099,
                changed,
                -1,
                "com.pelranex.loyalty.ComposableSingletons\$LoyaltyCardLinkingViewKt.lambda-1.<anonymous> (LoyaltyCardLinkingView.kt:158)"
            )
        }
        Image(
            painter = imageContent.image.painterResource(),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.primary))
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function4<BoxScope, VMDImageContent, Composer, Int, Unit>

    /**
     * Draws a plain VMDTextContent string centred, in the Material overline style and the accent
     * colour.
     */
    internal var lambda_2: Function4<BoxScope, VMDTextContent, Composer, Int, Unit> = composableLambdaInstance(
        -1846020565,
        false
    ) { boxScope: BoxScope, content: VMDTextContent, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1846020565,
                changed,
                -1,
                "com.pelranex.loyalty.ComposableSingletons\$LoyaltyCardLinkingViewKt.lambda-2.<anonymous> (LoyaltyCardLinkingView.kt:455)"
            )
        }
        // Typography is taken from MaterialTheme while the colour is taken from BannerTheme, so
        // this text mixes the two theme sources.
        Text(
            text = content.text,
            style = MaterialTheme.typography.overline,
            color = BannerTheme.colors.accent,
            textAlign = TextAlign.Center
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function4<BoxScope, VMDTextContent, Composer, Int, Unit>

    /**
     * Draws AttributedTextContent after converting it to an AnnotatedString, so its styled spans
     * reach the Text.
     */
    internal var lambda_3: Function4<BoxScope, AttributedTextContent, Composer, Int, Unit> = composableLambdaInstance(
        680279940,
        false
    ) { boxScope: BoxScope, attributedText: AttributedTextContent, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                680279940,
                changed,
                -1,
                "com.pelranex.loyalty.ComposableSingletons\$LoyaltyCardLinkingViewKt.lambda-3.<anonymous> (LoyaltyCardLinkingView.kt:571)"
            )
        }
        // The getHelpColor value is passed into annotatedString for use inside the built string.
        // The onBackground colour given to Text covers characters whose spans set no colour of
        // their own, because span styles take precedence over the Text colour.
        Text(
            text = attributedText.annotatedString(color = getHelpColor()),
            style = BannerTheme.typography.labelSmall,
            color = BannerTheme.colors.onBackground,
            textAlign = TextAlign.Center
        )
        // This is reached only after the Text call returns, closing the section opened by the
        // guarded traceEventStart above.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function4<BoxScope, AttributedTextContent, Composer, Int, Unit>


}

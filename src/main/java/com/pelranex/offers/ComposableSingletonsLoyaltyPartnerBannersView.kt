/*
 * Holds five composable lambdas as properties of one singleton object, so each lambda is created
 * once and the same instance is returned on every read. The first and third (lambda_1 and
 * lambda_3) are lazy-list item bodies that insert only vertical space: 24 dp and 32 dp
 * respectively. The other three take a VMDTextContent and draw its text inside a Box. One draws it
 * as a grey label, and two draw it as centered button captions styled by
 * getLoyaltyPartnerButtonTextStyle.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsLoyaltyPartnerBannersView {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        SpacerVertical(24.dp)
    }

    /**
     * Horizontal padding is explicitly zero, so only the 14 dp above and below separate this label
     * from neighbouring content.
     */
    internal var lambda_2: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
        Text(
            text = content.text,
            modifier =
                Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 14.dp,
                ),
            color = Color.greyText,
            style = BannerTheme.typography.labelMedium,
        )
    }

    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        SpacerVertical(32.dp)
    }

    /**
     * wrapContentWidth makes the Text only as wide as its content, which lets
     * align(Alignment.Center) actually center it in the Box before the 40 dp by 15 dp padding is
     * added.
     */
    internal var lambda_4: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
        Text(
            text = content.text,
            modifier =
                Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 40.dp, vertical = 15.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = getLoyaltyPartnerButtonTextStyle(),
        )
    }

    /**
     * Same layout as lambda_4, except that the vertical padding and the text colour come from the
     * two secondary-button getters instead of a fixed 15 dp and white.
     */
    internal var lambda_5: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
        Text(
            text = content.text,
            modifier =
                Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center)
                    .padding(
                        horizontal = 40.dp,
                        vertical = getLoyaltyPartnerSecondaryButtonTextVerticalPadding(),
                    ),
            color = getLoyaltyPartnerSecondaryButtonTextColor(),
            textAlign = TextAlign.Center,
            style = getLoyaltyPartnerButtonTextStyle(),
        )
    }
}

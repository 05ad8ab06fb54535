/*
 * Supplies one shared text lambda for a product's quantity button, choosing the text colour from
 * the current banner.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.ui.theme.BannerTheme

@Suppress("TestFunctionName")
internal object ShoppingListDetailsProductContentViewSingletons {
    /**
     * Draws the centred titleSmall text, with a colour that depends on the value of Banner.current
     * when composed. IGA takes the theme's primaryNeutral, while THRIFTY_FOODS takes a fixed white
     * that ignores the theme.
     */
    @JvmField
    val quantityButtonText: @Composable() BoxScope.(content: VMDTextContent) -> Unit = @Composable { content ->
        Text(
            text = content.text,
            color = when (Banner.current.value) {
                // This when has no else branch, so it compiles only while these two branches cover
                // every Banner value; adding a banner requires a new branch here.
                Banner.IGA -> BannerTheme.colors.primaryNeutral
                Banner.THRIFTY_FOODS -> Color.White
            },
            style = BannerTheme.typography.titleSmall,
            textAlign = TextAlign.Center,
        )
    }
}

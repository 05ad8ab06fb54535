/*
 * Keeps one shared composable lambda for the selection list that shows a text content in the
 * theme's error color.
 */
package com.pelranex.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Covers the unchecked cast of the generic composable lambda to its concrete function type.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SelectionListViewKt` {

    /**
     * Shows the content's text in the button text style. The BoxScope receiver is unused, so
     * placement is left to the parent box.
     */
    val `lambda-1`: Function4<BoxScope, VMDTextContent, Composer, Int, Unit> = composableLambdaInstance(1321314206, false) @Composable { _: BoxScope, it: VMDTextContent ->
        Text(
            text = it.text,
            color = BannerTheme.colors.homeErrorPrimaryColor,
            style = BannerTheme.typography.textButton
        )
    } as Function4<BoxScope, VMDTextContent, Composer, Int, Unit>
}

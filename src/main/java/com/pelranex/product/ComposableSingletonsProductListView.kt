/*
 * Keeps one shared composable lambda for the product list that draws an image content as a plain
 * image.
 */
package com.pelranex.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

/**
 * Covers the unchecked cast of the generic composable lambda to its concrete function type.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ProductListViewKt` {

    /**
     * Ignores its BoxScope receiver and draws the content's image with no tint or color filter.
     */
    val `lambda-1`: Function4<BoxScope, VMDImageContent, Composer, Int, Unit> = composableLambdaInstance(-757224481, false) @Composable { _: BoxScope, it: VMDImageContent ->
        Image(
            painter = painterResource(it.image),
            contentDescription = ""
        )
    } as Function4<BoxScope, VMDImageContent, Composer, Int, Unit>
}

/*
 * Provides one shared composable lambda for the shopping-list content view. It draws a
 * VMDImageContent image at a fixed 28dp, with no tint and no content description. It is built once
 * with composableLambdaInstance and kept in an object field, so every use shares it.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

// Shared composable lambdas used by ListsOfShoppingListShoppingListContentView.
internal object `ComposableSingletons$ListsOfShoppingListShoppingListContentViewKt` {

    /**
     * Ignores the BoxScope receiver and resolves the painter from the content's image through the
     * painterResource extension.
     */
    internal val lambda_1 = composableLambdaInstance(1167699015, false) @Composable { _: BoxScope, it: VMDImageContent ->
        Image(
            painter = painterResource(it.image), contentDescription = null, modifier = Modifier.size(28.dp)
        )
    } as @Composable BoxScope.(VMDImageContent) -> Unit
}

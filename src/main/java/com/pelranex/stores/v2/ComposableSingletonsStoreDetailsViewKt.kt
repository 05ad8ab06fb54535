/*
 * Each of the five lambdas is built once by composableLambdaInstance from the INSTANCE of a
 * matching numbered class. Each is then cast to its receiver and parameter type, which is why
 * unchecked casts are suppressed. The first takes StoreDetailsContent, the second
 * VMDTextImagePairContent, and the last three take a ViewModelFactoryPreview.
 */
package com.pelranex.stores.v2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.stores.viewmodel.StoreDetailsContent

// Shared single instances of the composable lambdas used by StoreDetailsView and its previews
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$StoreDetailsViewKt` {
    /**
     * Runs with a LazyItemScope receiver, so it can only be invoked from inside a lazy list item.
     */
    internal val `lambda-1`: @Composable LazyItemScope.(StoreDetailsContent) -> Unit =
        composableLambdaInstance(411242402, false, `ComposableSingletons$StoreDetailsViewKt$1`.INSTANCE) as @Composable LazyItemScope.(StoreDetailsContent) -> Unit

    /**
     * Runs with a BoxScope receiver; its body lives in the numbered class's INSTANCE, not here.
     */
    internal val `lambda-2`: @Composable BoxScope.(VMDTextImagePairContent) -> Unit =
        composableLambdaInstance(2100266489, false, `ComposableSingletons$StoreDetailsViewKt$2`.INSTANCE) as @Composable BoxScope.(VMDTextImagePairContent) -> Unit

    /**
     * The three ViewModelFactoryPreview lambdas share one type but wrap different INSTANCE bodies,
     * so swapping them changes which preview runs.
     */
    internal val `lambda-3`: @Composable (ViewModelFactoryPreview) -> Unit =
        composableLambdaInstance(-1588451951, false, `ComposableSingletons$StoreDetailsViewKt$3`.INSTANCE) as @Composable (ViewModelFactoryPreview) -> Unit

    internal val `lambda-4`: @Composable (ViewModelFactoryPreview) -> Unit =
        composableLambdaInstance(1336179911, false, `ComposableSingletons$StoreDetailsViewKt$4`.INSTANCE) as @Composable (ViewModelFactoryPreview) -> Unit

    internal val `lambda-5`: @Composable (ViewModelFactoryPreview) -> Unit =
        composableLambdaInstance(-667881669, false, `ComposableSingletons$StoreDetailsViewKt$5`.INSTANCE) as @Composable (ViewModelFactoryPreview) -> Unit
}

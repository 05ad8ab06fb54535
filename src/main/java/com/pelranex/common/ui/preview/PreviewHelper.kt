/*
 * Prepares the shared state that Compose previews need: the image resource provider, the current
 * banner, translations and a view model factory wired with preview use cases. PelranexPreview
 * performs these steps and then runs the content inside BannerTheme, handing it the factory.
 * InitializePreviewer does only the provider and banner steps. previewI18N is built once, when
 * this file's top-level code is first used.
 */
package com.pelranex.common.ui.preview

import androidx.compose.runtime.Composable

import com.dralanor.trikot.foundation.concurrent.setOrThrow
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.viewmodels.declarative.configuration.TrikotViewModelDeclarative
import com.pelranex.common.PelranexImageResourceProvider
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.lists.usecase.ShoppingListDetailUseCasePreview
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCasePreview
import com.pelranex.common.lists.usecase.ShoppingListUseCasePreview
import com.pelranex.common.maintenance.usecase.MaintenanceUseCasePreview
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.products.usecases.ProductListUseCasePreview
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCasePreview
import com.pelranex.common.ui.theme.BannerTheme

// Falls back to the default KWord instance when the translation file can't be loaded
val previewI18N: DefaultI18N = try {
    // The path is absolute, so whether this branch succeeds depends on the machine running the
    // preview.
    com.dralanor.trikot.kword.android.PreviewI18N("/home/runner/work/pelranex-mobile/pelranex-mobile/common/src/commonMain/resources/translations/iga/translation.en.json")
} catch (ex: Exception) {
    KWord
}

/**
 * Does only the global setup that PelranexPreview also does, with no factory and no theme around
 * the content.
 */
@Composable
@Deprecated(message = "Use PelranexPreview")
fun InitializePreviewer(
    banner: Banner = Banner.IGA
) {
    TrikotViewModelDeclarative.initialize(PelranexImageResourceProvider())
    Banner.current.setOrThrow(banner)
}

/**
 * The image provider and banner are set before the factory and theme are built, so the content
 * composed below already sees both.
 */
@Composable
fun PelranexPreview(
    banner: Banner = Banner.IGA,
    content: @Composable (viewModelFactory: ViewModelFactoryPreview) -> Unit
) {

    TrikotViewModelDeclarative.initialize(PelranexImageResourceProvider())
    Banner.current.setOrThrow(banner)

    // Every use case here is its preview version, and translations come from previewI18N, so
    // content gets data without any real backend.
    val viewModelFactory = ViewModelFactoryPreview(
        i18n = previewI18N,
        shoppingListDetailUseCase = ShoppingListDetailUseCasePreview(),
        productListUseCase = ProductListUseCasePreview(),
        shoppingListUseCase = ShoppingListUseCasePreview(),
        shoppingListManagementUseCase = ShoppingListManagementUseCasePreview(),
        searchTermSuggestionUseCase = SearchTermSuggestionUseCasePreview(),
        noStoreSelectedDialogUseCaseBridge = NoStoreSelectedDialogUseCaseBridgePreview(),
        maintenanceUseCase = MaintenanceUseCasePreview()
    )

    // The content is called inside BannerTheme so the banner's theme values reach every composable
    // it draws.
    BannerTheme {
        content(viewModelFactory)
    }
}

/*
 * Builds FlyerViewModelImpl around a fake flyer use case whose flyer content is fixed for each
 * test, then checks the identifiers of the cells the view model lists for a banner. Only the flyer
 * content drives the result: login is false, the other lists never emit and every update promise
 * resolves at once. The cells are read right after construction, so they come from the content the
 * behavior subject already holds. The tests compare content with and without data, a refresh that
 * still carries old data, and the two banners.
 */
package com.pelranex.common.flyer

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.timers.DefaultTimerFactory
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.common.flyer.usecase.FlyerContentViewData
import com.pelranex.common.flyer.usecase.FlyerUseCase
import com.pelranex.common.flyer.usecase.FlyerViewData
import com.pelranex.common.flyer.viewmodel.FlyerCellContent
import com.pelranex.common.flyer.viewmodel.FlyerViewModelImpl
import com.pelranex.common.formatter.CurrencyFormatterImpl
import com.pelranex.common.formatter.NumberFormatterFactoryImpl
import com.pelranex.common.products.usecases.ProductListQuery
import com.pelranex.common.products.usecases.ProductListViewData
import com.pelranex.common.products.usecases.ProductViewData
import com.pelranex.common.products.usecases.UpdateQuantityInFavouriteListResult
import com.pelranex.common.toast.ToastHandlerImpl
import com.pelranex.common.usecase.analytics.AnalyticsUseCasePreview
import com.pelranex.common.viewmodels.topbar.TopBarUseCasePreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.reactivestreams.Publisher

/** Which cells the flyer screen shows for each state of the flyer content, by banner. */
class FlyerViewModelContentTest {
    /**
     * This fake use case keeps the given content in a behavior subject, which hands it to each
     * subscriber.
     */
    private class Flyers(content: DataState<List<FlyerContentViewData>, Throwable>) : FlyerUseCase {
        private val flyerContent = Publishers.behaviorSubject(content)
        override fun userIsLoggedIn(): Publisher<Boolean> = Publishers.just(false)
        override fun getFlyerContent(): Publisher<DataState<List<FlyerContentViewData>, Throwable>> = flyerContent
        /**
         * Because these lists never emit, they stay out of the cells under test.
         */
        override fun getAllFlyers(): Publisher<DataState<List<FlyerViewData.RegularFlyer>, Throwable>> = Publishers.never()
        override fun productList(query: ProductListQuery): Publisher<DataState<ProductListViewData, Throwable>> = Publishers.never()
        override fun updateProductQuantityInCart(productViewData: ProductViewData, quantity: Int, screen: Screen) = Promise.resolve(Unit)
        /**
         * Any constant works here, because nothing in these tests reads the favourite-list result.
         */
        override fun updateProductQuantityInFavouriteList(productViewData: ProductViewData, quantity: Int) =
            Promise.resolve(UpdateQuantityInFavouriteListResult.values().first())
        override fun updateProductQuantityInList(productViewData: ProductViewData, quantity: Int, shoppingListId: String, keywordToRemove: String?) =
            Promise.resolve(Unit)
        override fun createDefaultShoppingList(): Promise<Unit> = Promise.resolve(Unit)
    }

    /**
     * Wires the view model with previews and no-op parts, gives it no navigation delegate and
     * turns the no-store dialog off, then returns the cell contents it lists.
     */
    private fun cells(banner: Banner, content: DataState<List<FlyerContentViewData>, Throwable>): List<FlyerCellContent> {
        val i18n = DefaultI18N()
        return FlyerViewModelImpl(
            i18N = i18n,
            topBarUseCase = TopBarUseCasePreview(),
            flyerUseCase = Flyers(content),
            navigationDelegateProvider = { null },
            toastHandler = ToastHandlerImpl(),
            cancellableManager = CancellableManager(),
            analyticsUseCase = AnalyticsUseCasePreview(),
            currencyFormatter = CurrencyFormatterImpl(NumberFormatterFactoryImpl(), i18n),
            timerFactory = DefaultTimerFactory(),
            noStoreSelectedDialogUseCase = object : NoStoreSelectedDialogUseCaseBridge {
                override fun mustShowNoStoreSelectedDialog() = false
                override fun markNoStoreSelectedDialogAsShown() {}
            },
            banner = banner,
        ).content.elements
    }

    /**
     * Builds a regular flyer with id 7 whose validity text is lower case, so the upper-casing is
     * visible; the name may be null.
     */
    private fun flyer(name: String?) = FlyerViewData.RegularFlyer(
        flyerId = 7, flyerType = "weekly", externalDisplayName = name, validity = "valid until friday",
        image = "https://img/7.jpg", sfmlUrl = null, validFrom = null, validTo = null, availableFrom = null,
        availableTo = null, fenrolorPublication = FenrolorFlyer(id = 7), timezone = "UTC"
    )

    @Test
    fun errorsAndLoadingShowTheEmptyFlyerAndTadaOnlyOnIga() {
        // An error that carries no data.
        val error = DataState.Error<List<FlyerContentViewData>, Throwable>(IllegalStateException())
        // On one banner a Tada cell follows the empty-flyer cell; on the other banner only the
        // empty-flyer cell shows.
        assertEquals(listOf("ErrorEmptyFlyer", "Tada"), cells(Banner.IGA, error).map { it.identifier })
        assertEquals(listOf("ErrorEmptyFlyer"), cells(Banner.THRIFTY_FOODS, error).map { it.identifier })

        // A pending state without data gives a single loading cell, which is an Empty with
        // isLoading set.
        val loading = cells(Banner.THRIFTY_FOODS, DataState.Pending())
        assertEquals(listOf("LoadingFlyer"), loading.map { it.identifier })
        assertEquals(true, (loading.single() as FlyerCellContent.Empty).isLoading)
    }

    @Test
    fun promotedFlyerShowsItsNameOnIgaOnlyAndUppercasesTheValidity() {
        // Data holding a promoted flyer named Québec followed by a Tada entry.
        val content = DataState.Data<List<FlyerContentViewData>, Throwable>(
            listOf(FlyerContentViewData.PromotedFlyer(flyer("Québec")), FlyerContentViewData.Tada)
        )
        val iga = cells(Banner.IGA, content)
        // Each content entry maps to one cell in the same order: Flyer, then Tada.
        assertEquals(listOf("Flyer", "Tada"), iga.map { it.identifier })
        val igaFlyer = iga.first() as FlyerCellContent.Flyer
        assertEquals("Québec", igaFlyer.displayName)
        // The validity is upper-cased, so valid until friday becomes VALID UNTIL FRIDAY.
        assertEquals("VALID UNTIL FRIDAY", igaFlyer.validity)

        // On the other banner the same flyer cell has no display name.
        assertNull((cells(Banner.THRIFTY_FOODS, content).first() as FlyerCellContent.Flyer).displayName)
    }

    @Test
    fun aRefreshStillCarryingTheFlyerKeepsShowingIt() {
        // A pending state that still carries the last list, as happens during a refresh.
        val refreshing = DataState.Pending<List<FlyerContentViewData>, Throwable>(
            listOf(FlyerContentViewData.PromotedFlyer(flyer("Québec")), FlyerContentViewData.Tada)
        )
        // The cells match those shown for data, so a refresh does not fall back to the loading
        // cell.
        assertEquals(listOf("Flyer", "Tada"), cells(Banner.IGA, refreshing).map { it.identifier })
    }

    @Test
    fun recommendedProductsAlwaysStartWithTheirHeader() {
        // An empty flyer plus a recommended-products entry that has no products.
        val content = DataState.Data<List<FlyerContentViewData>, Throwable>(
            listOf(FlyerContentViewData.EmptyFlyer, FlyerContentViewData.RecommendedProducts(emptyList()))
        )
        // The header still appears although the product list is empty, and no product cells follow
        // it.
        assertEquals(listOf("EmptyFlyer", "RecommendedProductsHeader"), cells(Banner.IGA, content).map { it.identifier })
    }
}

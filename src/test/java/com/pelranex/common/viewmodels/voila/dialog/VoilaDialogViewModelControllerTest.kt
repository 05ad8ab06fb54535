/*
 * Checks VoilaDialogViewModelController's second call to action when adding to the favourite list
 * first fails with NoFavouriteShoppingListError: it creates a default list, adds the product again
 * and drives the view only through the UI queue. The fake queue just stores blocks; runUiQueue
 * runs them in order with onUi set, so any delegate or toast call made outside it lands in offUi.
 * The delegate proxy records loader visibility, and list creation stays pending until the test
 * calls listCreated, which lets it check the state midway.
 */
package com.pelranex.common.viewmodels.voila.dialog

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.DispatchBlock
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCasePreview
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.common.preview.LocaleUseCasePreview
import com.pelranex.common.preview.VoilaNavigationUseCaseCommonPreview
import com.pelranex.common.toast.Toast
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.unused
import com.pelranex.common.usecase.analytics.AnalyticsUseCasePreview
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate
import com.pelranex.common.voila.usecase.NoFavouriteShoppingListError
import com.pelranex.common.voila.usecase.VoilaDialogUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class VoilaDialogViewModelControllerTest {
    /**
     * With no favourite list, a default one is created (off the UI thread) before the product is
     * added again: the loader stays up meanwhile, and the toast and the rest reach the view on the
     * UI queue only.
     */
    @Test
    fun addingWithNoFavouriteListKeepsTheLoaderUpWhileTheListIsCreatedAndToastsOnTheUiQueue() {
        // First in, first out, so blocks run in the order they were dispatched.
        val uiBlocks = ArrayDeque<DispatchBlock>()
        var onUi = false
        val uiQueue = object : TrikotDispatchQueue {
            override fun dispatch(block: DispatchBlock) = uiBlocks.addLast(block)
        }
        fun runUiQueue() {
            onUi = true
            // Blocks dispatched while the queue is running join the same pass and also run with
            // onUi set.
            while (uiBlocks.isNotEmpty()) uiBlocks.removeFirst()()
            onUi = false
        }
        val loader = mutableListOf<Boolean>()
        val offUi = mutableListOf<String>()
        var toasts = 0
        val delegate = Proxy.newProxyInstance(VoilaNavigationDelegate::class.java.classLoader, arrayOf(VoilaNavigationDelegate::class.java)) { _, method, args ->
            if (!onUi) offUi += method.name
            // Each call's visibility argument is kept in order, so the loader's whole history can
            // be compared.
            if (method.name == "setBlockingLoadingVisible") loader += args[0] as Boolean
            null
        } as VoilaNavigationDelegate
        val toastHandler = object : ToastHandler {
            override fun show(toast: Toast, delegate: BaseNavigationDelegate?) {
                if (!onUi) offUi += "toast"
                toasts++
            }
        }
        var additions = 0
        val voilaDialogUseCase = object : VoilaDialogUseCase by unused() {
            // additions counts every attempt: the first is rejected as having no favourite list,
            // every later one resolves.
            override fun addProductToFavouriteShoppingList(cartLineItem: CartLineItem, quantity: Int): Promise<Unit> =
                if (additions++ == 0) Promise.reject(NoFavouriteShoppingListError) else Promise.resolve(Unit)
        }
        var listCreated: (() -> Unit)? = null
        val shoppingLists = object : ShoppingListManagementUseCase by unused() {
            // The promise stays pending until listCreated resolves it with the preview's default
            // list.
            override fun createDefaultShoppingList(): Promise<ShoppingList> = Promise.create { resolve, _ ->
                listCreated = { resolve(ShoppingListManagementUseCasePreview().createDefaultShoppingList().value!!) }
            }
        }
        val controller = VoilaDialogViewModelController(
            i18N = DefaultI18N(),
            navigationData = VoilaDialogNavigationData(
                type = VoilaDialogType.GENERIC,
                postalCode = "H2X 1Y4",
                productToAdd = CartLineItem(productId = "1234"),
                originScreen = Screen.VoilaDialog
            ),
            voilaNavigationUseCaseCommon = VoilaNavigationUseCaseCommonPreview(),
            localeUseCase = LocaleUseCasePreview(),
            analyticsUseCase = AnalyticsUseCasePreview(),
            voilaDialogUseCase = voilaDialogUseCase,
            shoppingListManagementUseCase = shoppingLists,
            uiQueue = uiQueue,
            toastHandler = toastHandler
        )
        controller.navigationDelegate = delegate

        controller.viewModel.secondCallToActionButton.actionBlock()
        runUiQueue()
        // Midway only the first show is recorded: the loader is still up while the list is
        // created.
        assertEquals(listOf(true), loader)

        // Finishing creation triggers the second add.
        listCreated!!()
        runUiQueue()

        // The loader was shown at the tap, shown again around the second add, then hidden once it
        // succeeded.
        assertEquals(listOf(true, true, false), loader)
        assertEquals(1, toasts)
        // Two attempts: the rejected one and the one after the list was created.
        assertEquals(2, additions)
        // Empty because every view and toast call ran inside runUiQueue.
        assertEquals(emptyList<String>(), offUi)
    }
}

/*
 * Builds the shopping-list detail screen's data and actions from several list use cases, the
 * sort-option repository, configuration, authentication state and the availability for the
 * add-to-cart trigger. shoppingList combines a local refresh subject with those inputs and, on
 * every combined emission, switches to the complete list and maps it to view data. Mutations pass
 * through to the product, keyword and transfer use cases and return Promise<Unit>, dropping the
 * delegate's result. editKeyword, moveKeyword and toggleChecked push into the refresh subject so
 * open shoppingList streams re-map. transferDestination and sharingData subscribe to shoppingList
 * themselves and resolve from its first usable state.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.config.ImageSize
import com.pelranex.common.extensions.toDialogType
import com.pelranex.common.helper.mapData
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.checkedKeyForId
import com.pelranex.common.lists.model.toViewData
import com.pelranex.common.lists.repository.ShoppingListDetailSortOptionRepository
import com.pelranex.common.lists.viewmodel.detail.ShoppingListTransferDestination
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import com.pelranex.common.lists.viewmodel.detail.viewdata.toVoilaTransferProduct
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.model.voila.VoilaDialogTrigger
import com.pelranex.common.shared.SharingData
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData
import com.pelranex.common.voila.usecase.VoilaDialogProviderUseCase

import kotlinx.coroutines.reactive.asPublisher

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Koin creates a new instance for each injection of a factory, so each instance has its own
 * refreshTrigger and a refresh pushed through one never reaches streams built by another.
 */
@Factory
class ShoppingListDetailUseCaseImpl(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val shoppingListKeywordUseCase: ShoppingListKeywordUseCase,
    private val shoppingListProductUseCase: ShoppingListProductUseCase,
    private val shoppingListTransferUseCase: ShoppingListTransferUseCase,
    private val voilaDialogProviderUseCase: VoilaDialogProviderUseCase,
    val keyValueStorage: SCRATCHKeyValueStorageBridge,
    private val sortOptionRepository: ShoppingListDetailSortOptionRepository,
    private val authenticationRepository: OvertureAuthenticationRepository,
    private val configurationRepository: ConfigurationRepository,
): ShoppingListDetailUseCase {
    /**
     * Seeded with Unit so the combine has a value from this input before any refresh happens;
     * assigning value again re-emits and restarts the switchMap below.
     */
    private val refreshTrigger = Publishers.behaviorSubject(Unit)
    /**
     * shoppingList combines this publisher, so each value it emits re-maps the list with that
     * option.
     */
    override val savedSortOption = sortOptionRepository.sortOption

    /**
     * switchMap drops the previous list subscription whenever any combined input emits, and
     * shared() lets several subscribers of one returned publisher share one upstream, though each
     * call builds a fresh stream.
     */
    override fun shoppingList(id: String) =
        refreshTrigger.safeCombine(
            savedSortOption,
            configurationRepository.configuration().asPublisher(),
            authenticationRepository.authenticationState.asPublisher(),
            voilaDialogProviderUseCase.voilaAvailabilityForTrigger(VoilaDialogTrigger.ADD_TO_CART)
        ).switchMap { (_, option, configuration, authenticationState, availability) ->
            shoppingListUseCase.getCompleteShoppingList(id)
                .mapData {
                // Only LOGGED_IN counts as logged in, and keyValueStorage is passed so the checked
                // flags written by toggleChecked are read while mapping.
                it.toViewData(
                    imageBaseUrl = configuration.imageBasePaths[ImageSize.MEDIUM] as String,
                    locale = configuration.locale,
                    sortOption = option,
                    keyValueStorage = keyValueStorage,
                    isLoggedIn = authenticationState == OvertureAuthenticationState.LOGGED_IN,
                    voilaAvailability = availability
                )
            }
        }.shared()

    /**
     * A quantity of zero or less removes the product instead of updating it, e.g. newQuantity 0
     * calls removeProductFromList.
     */
    override fun updateQuantity(shoppingListId: String, productId: String, newQuantity: Int): Promise<Unit> =
        if (newQuantity > 0) shoppingListProductUseCase.updateProductQuantity(shoppingListId, productId, newQuantity)
            .onSuccessReturn { Promise.resolve(Unit) }
        else shoppingListProductUseCase.removeProductFromList(shoppingListId, productId)
            .onSuccessReturn { Promise.resolve(Unit) }

    // Adds 1 as the quantity for the product in list
    override fun addProduct(shoppingListId: String, lineItem: CartLineItem): Promise<Unit> =
        shoppingListProductUseCase.addProductToList(lineItem, shoppingListId, 1,  Screen.ShoppingListDetails)
            .onSuccessReturn { Promise.resolve(Unit) }

    /**
     * Unlike the keyword edits this does not push refreshTrigger, so the shown list changes only
     * if the delegate's data stream emits again.
     */
    override fun removeProduct(shoppingListId: String, productId: String): Promise<Unit> =
        shoppingListProductUseCase.removeProductFromList(shoppingListId, productId)
            .onSuccessReturn { Promise.resolve(Unit) }

    /**
     * The blank check runs before trimming, so "  milk " is stored as "milk" and an all-space
     * keyword is rejected without calling the delegate.
     */
    override fun addKeyword(shoppingListId: String, keyword: String): Promise<Unit> =
        if (keyword.isNotBlank()) shoppingListKeywordUseCase.addKeywordToShoppingList(shoppingListId, keyword.trim())
            .onSuccessReturn { Promise.resolve(Unit) }
        else Promise.reject(Throwable("The keyword trying to be added is blank"))

    /**
     * No trimming here, so the keyword must match the stored value exactly.
     */
    override fun deleteKeyword(shoppingListId: String, keyword: String): Promise<Unit> =
        shoppingListKeywordUseCase.removeKeywordFromShoppingList(shoppingListId, keyword)
            .onSuccessReturn { Promise.resolve(Unit) }

    /**
     * A blank newValue deletes oldValue instead of editing it; finally pushes the refresh whether
     * the edit succeeds or fails, before the result becomes Unit.
     */
    override fun editKeyword(shoppingListId: String, oldValue: String, newValue: String) =
        if (newValue.isNotBlank()) shoppingListKeywordUseCase.editKeywordInShoppingList(shoppingListId, oldValue, newValue.trim())
            .finally { refreshTrigger.value = Unit }
            .onSuccessReturn { Promise.resolve(Unit) }
        else deleteKeyword(shoppingListId, oldValue)

    /**
     * newPosition goes to the delegate unchecked; the refresh is pushed on success and on failure.
     */
    override fun moveKeyword(shoppingListId: String, keyword: String, newPosition: Int) =
        shoppingListKeywordUseCase.moveKeywordInShoppingList(shoppingListId, keyword, newPosition)
            .finally { refreshTrigger.value = Unit }
            .onSuccessReturn { Promise.resolve(Unit) }

    /**
     * Checked flags live in local key-value storage under a key derived from the list, so the list
     * is read only to work out that key for itemId.
     */
    override fun toggleChecked(shoppingListId: String, itemId: String, isChecked: Boolean) =
        Promise.from(shoppingListUseCase.getShoppingList(shoppingListId).mapData { shoppingList ->
            shoppingList.checkedKeyForId(itemId)
        }.filter {
            // Skipping Pending keeps the promise from settling on a loading state; it settles on
            // loaded data or an error.
            it !is DataState.Pending
        }).onSuccessReturn { checkedKeyState ->
                checkedKeyState.value()?.let {
                    // Storage is written before the refresh so the re-mapped view reads the new
                    // flag; a null key rejects with the state's error or a generic one.
                    keyValueStorage.setBoolean(it, isChecked)
                    refreshTrigger.value = Unit
                    Promise.resolve(Unit)
                } ?: Promise.reject(checkedKeyState.error() ?: Throwable("Unknown error for shopping list"))
        }

    /**
     * The write is synchronous and the promise always resolves.
     */
    override fun updateSortOption(sortOption: ShoppingListSortOption): Promise<Unit> {
        sortOptionRepository.update(sortOption)
        return Promise.resolve(Unit)
    }

    /**
     * Resolves to where a list transfer should go, based on availability for the add-to-cart
     * trigger.
     */
    override fun transferDestination(shoppingListId: String) =
        Promise.from(
            voilaDialogProviderUseCase
                .voilaAvailabilityForTrigger(VoilaDialogTrigger.ADD_TO_CART)
                .switchMap<VoilaAvailability, DataState<ShoppingListTransferDestination, Throwable>> {
                    // NOT_AVAILABLE goes straight to the cart without loading the list; every
                    // other type builds a Voila destination.
                    when (it.type) {
                        VoilaAvailabilityType.NOT_AVAILABLE ->
                            DataState.data<ShoppingListTransferDestination, Throwable>(ShoppingListTransferDestination.Cart(shoppingListId)).just()

                        else -> {
                            // Products are flattened across sections in section order, so every
                            // product in the list is transferred.
                            shoppingList(shoppingListId).mapData { shoppingList ->
                                val transferProducts =
                                    shoppingList.sections.flatMap { it.products }
                                        .map { listItem ->
                                            listItem.toVoilaTransferProduct
                                        }

                                // The availability's type is converted to a dialog type and its
                                // display info is passed along; postalCode is left null.
                                ShoppingListTransferDestination.Voila(
                                    VoilaTransferNavigationData(
                                        products = transferProducts,
                                        source = TransferShoppingCartToVoilaSource.ShoppingList,
                                        type = it.type.toDialogType(),
                                        typeData = it.displayInfo,
                                        postalCode = null
                                    )
                                )
                            }
                        }
                    }
                }
                .filter{
                    // first() after dropping Pending takes the first loaded or error state, so the
                    // inner subscription ends once that state arrives.
                    it !is DataState.Pending
                }
                .first()
        )
            .onSuccessReturn {
                // A state without data rejects with its error, or with a bare Throwable if it
                // holds none.
                val data = it.value()
                if (data == null) {
                    Promise.reject(it.error() ?: Throwable())
                } else {
                    Promise.resolve(data)
                }
            }

    /**
     * Delegates directly and returns whatever the transfer use case returns.
     */
    override fun transferShoppingListToCart(shoppingListId: String) =
        shoppingListTransferUseCase.transferToCart(shoppingListId)

    /**
     * filterValue keeps only states that hold data, so errors never reach map and the promise
     * waits for the first loaded list.
     */
    override fun sharingData(shoppingListId: String): Promise<SharingData> =
        Promise.from(shoppingList(shoppingListId).filterValue().map { shoppingList ->
            val products = shoppingList.sections.flatMap { it.products }.map {
                // Null fields and a blank brand are dropped and a quantity above 1 adds a suffix,
                // e.g. name "Milk", brand " ", size "2 L", quantity 3 gives "Milk, 2 L (x3)".
                listOfNotNull(it.name, it.brand?.takeIf { brand -> brand.isNotBlank() }, it.size).joinToString(", ") +
                        if (it.quantity > 1) " (x${it.quantity})" else ""
            }
            // Keywords follow all products in the shared text, one entry per line.
            val keywords = shoppingList.keywords.map{it.value}

            SharingData(
                name = shoppingList.name,
                data = (products + keywords).joinToString("\n")
            )
        }.first())

    /**
     * Delegates the reload and does not push refreshTrigger; open streams update only through the
     * use case's own data.
     */
    override fun refresh(shoppingListId: String) = shoppingListUseCase.refreshCompleteList(shoppingListId)
}

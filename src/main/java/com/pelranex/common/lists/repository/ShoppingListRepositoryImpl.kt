/*
 * Publishes the shopping lists held by the data source, runs changes to them one at a time, and
 * refreshes them. Each start…Transaction call queues an InternalTransaction inside a
 * BehaviorSubject. latchNextTransaction takes the lock and marks the head of the queue ready,
 * which lets that caller's chain look up its list and resolve. The caller then passes the edited
 * data to executeTransaction, which sends it through the current TransactionExecutor, writes the
 * result into ShoppingListDataSource and releases the lock. cancelTransaction or a failed start
 * also releases the lock, and every started transaction must end one of these ways or all later
 * ones stay queued.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.helper.AtomicArrayDequeReference
import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.transactions.TransactionExecutor
import com.pelranex.common.lists.repository.transactions.TransactionExecutorSelector
import com.pelranex.common.repository.LocaleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin builds this singleton when it starts, so the init block's logging subscription and token
 * observation begin then.
 */
@Single(createdAtStart = true)
class ShoppingListRepositoryImpl(
    private val shoppingListDataSource: ShoppingListDataSource,
    private val transactionExecutorSelector: TransactionExecutorSelector,
    internal val crashReportingService: CrashReportingServiceBridge,
    private val localeRepository: LocaleRepository,
    coroutineFactory: CoroutineFactory,
    overtureAccessTokenRepository: OvertureAccessTokenRepository
) : ShoppingListRepository {

    /**
     * Scope in which init launches the access token observation.
     */
    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    /**
     * Transactions waiting for the lock, oldest first; each subject holds a not-ready transaction
     * until latchNextTransaction replaces it with a ready copy.
     */
    private val transactionQueue = AtomicArrayDequeReference<BehaviorSubject<InternalTransaction>>()
    /**
     * True while one transaction holds the queue; only compareAndSet in latchNextTransaction sets
     * it to true, and onTransactionCompleted sets it back to false.
     */
    private val transactionLock = AtomicReference(false)

    /**
     * Cart states from the data source, with repeats dropped and each cart wrapped as a
     * ShoppingList; mapData converts only the data, so the other states pass through as they are.
     * Shared, so singleShoppingList, the init logger and every other subscriber reuse one upstream
     * chain.
     */
    override val shoppingLists: Publisher<DataState<List<ShoppingList>, Throwable>> = shoppingListDataSource.cartList
        .distinctUntilChanged()
        .map { cartListState -> cartListState }
        .mapData { cartList -> cartList.map { cart -> ShoppingList(cart) } }
        .shared()

    /** The refresh asked for last (see refreshShoppingLists). */
    private var lastRefresh: Promise<Unit> = Promise.resolve(Unit)

    /**
     * A getter, so each access builds a new promise from the selector, and a refresh or
     * transaction uses whichever executor the selector offers when it runs.
     */
    private val executorPromise: Promise<TransactionExecutor> get() = Promise.from(transactionExecutorSelector.transactionExecutor)

    /**
     * Applies favoriteShoppingListOf to the lists carried by each distinct list state.
     */
    override val favoriteShoppingList: Flow<DataState<FavoriteShoppingList, Throwable>> = shoppingLists
        .asFlow()
        .distinctUntilChanged()
        .mapValue { lists -> favoriteShoppingListOf(lists) }

    init {
        // Logs every new list state and, once an earlier state exists, also logs the previous
        // lists; the CancellableManager is not kept anywhere, so this logging lasts as long as the
        // repository.
        shoppingLists.withPreviousValue().subscribe(CancellableManager()) { (previousValue, currentValue) ->
            crashReportingService.log("Current lists: ${currentValue.value()?.logValue}")
            previousValue?.value().multiLet(currentValue.value()) { previousLists, _ ->
                crashReportingService.log("Previous lists: ${previousLists.logValue}")
            }
        }

        // The access token repository loads the stored token when it is created, before this
        // first refresh, made for the first token collected; each new token (a sign-in, a
        // sign-out) refreshes the lists again.
        coroutineScope.launch {
            observeRawAccessToken(overtureAccessTokenRepository, this@ShoppingListRepositoryImpl)
        }
    }

    /**
     * Resolves once this transaction heads the queue and a list with this id is in shoppingLists.
     * An incomplete list is completed through the executor first, still under this transaction's
     * lock, so the caller edits a complete list. If the id never appears, the promise stays
     * pending.
     */
    override fun startEditTransaction(shoppingListId: String): Promise<ShoppingListTransaction.Edit> {
        val transactionFlow = createTransaction(InternalTransaction.Edit(shoppingListId))
        return Promise.from(
            transactionFlow
                .map { it as InternalTransaction.Edit }
                .switchMap { singleShoppingList(it.shoppingListId) }
                .switchMap { shoppingList -> completeListIfNeeded(shoppingList) }
                .map { shoppingList -> ShoppingListTransaction.Edit(shoppingList) }
        ).onError { onTransactionError(it) }
    }

    /**
     * Create needs no existing list, so it resolves as soon as the transaction is latched.
     */
    override fun startCreateTransaction(): Promise<ShoppingListTransaction.Create> = Promise.from(
        createTransaction(InternalTransaction.Create())
            .map { ShoppingListTransaction.Create }
    ).onError { onTransactionError(it) }

    /**
     * Like the other single-list starters below, this waits for the lock, then for the list with
     * this id, and wraps that list for the caller to fill in and pass to executeTransaction.
     */
    override fun startDeleteTransaction(shoppingListId: String): Promise<ShoppingListTransaction.Delete> = Promise.from(
        createTransaction(InternalTransaction.Delete(shoppingListId))
            .map { it as InternalTransaction.Delete }
            .switchMap { singleShoppingList(it.shoppingListId) }
            .map { shoppingList -> ShoppingListTransaction.Delete(shoppingList) }
    ).onError(::onTransactionError)

    override fun startAddProductTransaction(shoppingListId: String): Promise<ShoppingListTransaction.AddProduct> = Promise.from(
        createTransaction(InternalTransaction.AddProduct(shoppingListId))
            .map { it as InternalTransaction.AddProduct }
            .switchMap { singleShoppingList(it.shoppingListId) }
            .map { shoppingList -> ShoppingListTransaction.AddProduct(shoppingList) }
    ).onError(::onTransactionError)

    override fun startBulkAddProductsTransaction(shoppingListId: String): Promise<ShoppingListTransaction.BulkAddProducts> = Promise.from(
        createTransaction(InternalTransaction.BulkAddProducts(shoppingListId))
            .map { it as InternalTransaction.BulkAddProducts }
            .switchMap { singleShoppingList(it.shoppingListId) }
            .map { shoppingList -> ShoppingListTransaction.BulkAddProducts(shoppingList) }
    ).onError(::onTransactionError)

    override fun startBulkAddProductsWithDetailsTransaction(shoppingListId: String): Promise<ShoppingListTransaction.BulkAddProductsWithDetails> = Promise.from(
        createTransaction(InternalTransaction.BulkAddProductsWithDetails(shoppingListId))
            .map { it as InternalTransaction.BulkAddProductsWithDetails }
            .switchMap { singleShoppingList(it.shoppingListId) }
            .map { shoppingList -> ShoppingListTransaction.BulkAddProductsWithDetails(shoppingList) }
    ).onError(::onTransactionError)

    override fun startCompleteTransaction(shoppingListId: String): Promise<ShoppingListTransaction.Complete> = Promise.from(
        createTransaction(InternalTransaction.CompleteList(shoppingListId))
            .map { it as InternalTransaction.CompleteList }
            .switchMap { singleShoppingList(it.shoppingListId) }
            .map { shoppingList -> ShoppingListTransaction.Complete(shoppingList) }
    ).onError(::onTransactionError)

    /**
     * After the lock, filterIsData skips states that carry no data and waits for one that does, so
     * the transaction receives every current list.
     */
    override fun startEditMultipleTransaction(): Promise<ShoppingListTransaction.EditMultiple> = Promise.from(
        createTransaction(InternalTransaction.EditMultiple())
            .map { it as InternalTransaction.EditMultiple }
            .switchMap { shoppingLists.filterIsData() }
            .map { shoppingListsData -> ShoppingListTransaction.EditMultiple(shoppingListsData.value) }
    ).onError(::onTransactionError)

    /**
     * Appends the request and tries to latch at once. With an idle queue, the returned publisher
     * emits straight away; otherwise it emits when onTransactionCompleted latches this subject.
     */
    private fun createTransaction(internalTransaction: InternalTransaction): Publisher<InternalTransaction> {
        println("ShoppingLists - Requesting a new transaction = $internalTransaction")

        // Starts with isReady false, which the filter below holds back.
        val transactionSubject = Publishers.behaviorSubject<InternalTransaction>(internalTransaction)
        transactionQueue.addLast(transactionSubject)

        latchNextTransaction()

        // Only act on the subject once it is ready
        return transactionSubject.filter { it.isReady }
    }

    /**
     * Follows shoppingLists and emits the first list whose id matches in each new state. When a
     * state has no data or no such list, switchMap moves to never(), so nothing is emitted until a
     * later state contains the list.
     */
    private fun singleShoppingList(shoppingListId: String): Publisher<ShoppingList> =
        shoppingLists.switchMap { shoppingState ->
            shoppingState.value()?.firstOrNull { list -> list.shoppingListId == shoppingListId }
                ?.let { Publishers.behaviorSubject(it) }
                ?: Publishers.never()
        }

    /**
     * The when covers each ShoppingListTransactionData type. finally releases the lock whether the
     * executor chain succeeds or fails, so the next queued transaction starts either way.
     */
    override fun executeTransaction(transactionData: ShoppingListTransactionData): Promise<ShoppingList> {
        println("ShoppingLists - Executing transaction ${transactionData::class.simpleName}")
        val transactionPromise = when (transactionData) {
            is ShoppingListTransactionData.Edit -> executeEditTransaction(transactionData)
            is ShoppingListTransactionData.Delete -> executeDeleteTransaction(transactionData)
            is ShoppingListTransactionData.Create -> executeCreateTransaction(transactionData)
            is ShoppingListTransactionData.AddProduct -> executeAddProductTransaction(transactionData)
            is ShoppingListTransactionData.BulkAddProducts -> executeBulkAddProducts(transactionData)
            is ShoppingListTransactionData.BulkAddProductsWithDetails -> executeBulkAddProductsWithDetails(transactionData)
            is ShoppingListTransactionData.Complete -> executeCompleteTransaction(transactionData)
            is ShoppingListTransactionData.EditMultiple -> executeEditMultipleTransaction(transactionData)
        }
        return transactionPromise.`finally` {
            println("ShoppingLists - Completed transaction ${transactionData::class.simpleName}")
            onTransactionCompleted()
        }
    }

    /**
     * Attached to every start promise, so a start that fails still releases the lock and the queue
     * keeps moving.
     */
    internal fun onTransactionError(throwable: Throwable) {
        println("ShoppingLists - Error executing transaction, cancelling ${throwable.message}")
        onTransactionCompleted()
    }

    /**
     * The argument is only logged. The lock is released whichever transaction is passed, so call
     * this only for the transaction that currently holds it.
     */
    override fun cancelTransaction(shoppingListTransaction: ShoppingListTransaction) {
        println("ShoppingLists - Cancelling transaction ${shoppingListTransaction::class.simpleName}")
        onTransactionCompleted()
    }

    /**
     * This goes through the executor but not the transaction queue, so it can overlap a running
     * transaction. It starts once the refresh asked for before it has settled, so lists fetched
     * earlier are never saved over lists fetched later (at sign-in, the new token's refresh and
     * the migrated list's refresh are asked for together).
     */
    @Synchronized
    override fun refreshShoppingLists(): Promise<Unit> {
        // Synchronized keeps two callers from chaining onto the same lastRefresh and losing one of
        // the chains.
        crashReportingService.log("Refreshing shopping lists")
        // A failed earlier refresh becomes a success here so that it doesn't stop this one. For
        // example, with refresh A still running, a call for B chains B after A; when A settles,
        // even by failing, B fetches the executor and runs refresh.
        lastRefresh = lastRefresh.onErrorReturn { Promise.resolve(Unit) }
            .onSuccessReturn { executorPromise }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.refresh(shoppingListDataSource) }
        // The caller gets the whole chain, which settles only after this refresh itself settles.
        return lastRefresh
    }

    /**
     * The executor sends the edit, the data source replaces the cart with the updated one, and the
     * cart it returns is wrapped as the result.
     */
    private fun executeEditTransaction(transactionData: ShoppingListTransactionData.Edit): Promise<ShoppingList> {
        return executorPromise
            .onSuccess { crashReportingService.log("Editing list ${transactionData.updatedShoppingList.logValue}") }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.executeEditTransaction(transactionData) }
            .onSuccessReturn { updatedCart -> shoppingListDataSource.updateCartInList(updatedCart) }
            .onSuccessReturn { cart -> Promise.resolve(ShoppingList(cart)) }
    }

    /**
     * No cart comes back from a delete, so the result is the list carried by the transaction,
     * after its cart is removed from the data source.
     */
    private fun executeDeleteTransaction(transactionData: ShoppingListTransactionData.Delete): Promise<ShoppingList> {
        return executorPromise
            .onSuccess { crashReportingService.log("Deleting list ${transactionData.transaction.shoppingList.logValue}") }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.executeDeleteTransaction(transactionData) }
            .onSuccessReturn { shoppingListDataSource.removeCartFromList(transactionData.transaction.shoppingList.cartCommon) }
            .onSuccessReturn { Promise.resolve(transactionData.transaction.shoppingList) }
    }

    /**
     * The cart the executor creates is added to the data source, and the stored cart is returned
     * as a ShoppingList.
     */
    private fun executeCreateTransaction(transactionData: ShoppingListTransactionData.Create): Promise<ShoppingList> {
        return executorPromise
            .onSuccess { crashReportingService.log("Creating list ${transactionData.newShoppingList.logValue}") }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.executeCreateTransaction(transactionData) }
            .onSuccessReturn { newCart -> shoppingListDataSource.addCartInList(newCart) }
            .onSuccessReturn { cart -> Promise.resolve(ShoppingList(cart)) }
    }

    /**
     * Same path as an edit: the executor's updated cart replaces the old one in the data source.
     */
    private fun executeAddProductTransaction(transactionData: ShoppingListTransactionData.AddProduct): Promise<ShoppingList> {
        return executorPromise
            .onSuccess { crashReportingService.log("Adding product to list ${transactionData.transaction.shoppingList.logValue}") }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.executeAddProductTransaction(transactionData) }
            .onSuccessReturn { updatedCart ->
                shoppingListDataSource.updateCartInList(updatedCart)
            }
            .onSuccessReturn { cart -> Promise.resolve(ShoppingList(cart)) }
    }

    /**
     * The executor applies all products in one call, and the data source then stores the single
     * updated cart.
     */
    private fun executeBulkAddProducts(transactionData: ShoppingListTransactionData.BulkAddProducts): Promise<ShoppingList> {
        return executorPromise
            .onSuccess { crashReportingService.log("Bulk adding products to list ${transactionData.transaction.shoppingList.logValue}") }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.executeBulkAddProducts(transactionData) }
            .onSuccessReturn { updatedCart -> shoppingListDataSource.updateCartInList(updatedCart) }
            .onSuccessReturn { cart -> Promise.resolve(ShoppingList(cart)) }
    }

    /**
     * Same as executeBulkAddProducts, but through the executor's with-details variant.
     */
    private fun executeBulkAddProductsWithDetails(transactionData: ShoppingListTransactionData.BulkAddProductsWithDetails): Promise<ShoppingList> {
        return executorPromise
            .onSuccess { crashReportingService.log("Bulk adding products to list ${transactionData.transaction.shoppingList.logValue}") }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.executeBulkAddProductsWithDetails(transactionData) }
            .onSuccessReturn { updatedCart -> shoppingListDataSource.updateCartInList(updatedCart) }
            .onSuccessReturn { cart -> Promise.resolve(ShoppingList(cart)) }
    }

    /**
     * Also called directly by completeListIfNeeded, outside the queue, while an edit transaction
     * already holds the lock.
     */
    private fun executeCompleteTransaction(transactionData: ShoppingListTransactionData.Complete): Promise<ShoppingList> {
        return executorPromise
            .onSuccess { crashReportingService.log("Completing list ${transactionData.transaction.shoppingList.logValue}") }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.executeCompleteTransaction(transactionData) }
            .onSuccessReturn { updatedCart -> shoppingListDataSource.updateCartInList(updatedCart) }
            .onSuccessReturn { cart -> Promise.resolve(ShoppingList(cart)) }
    }

    /**
     * All updated carts are stored together, but only the first one is returned; an empty result
     * list makes first() throw.
     */
    private fun executeEditMultipleTransaction(transactionData: ShoppingListTransactionData.EditMultiple): Promise<ShoppingList> {
        return executorPromise
            .onSuccess { crashReportingService.log("Editing multiple lists") }
            .onSuccessReturn { transactionExecutor -> transactionExecutor.executeEditMultipleTransaction(transactionData) }
            .onSuccessReturn { updatedCarts -> shoppingListDataSource.updateCartsInLists(updatedCarts) }
            .onSuccessReturn { carts -> Promise.resolve(ShoppingList(carts.first())) }
    }

    /**
     * setOrThrow is given true as the expected value and false as the new one, so the lock is
     * released here, and any queued transaction can then take it.
     */
    internal fun onTransactionCompleted() {
        transactionLock.setOrThrow(true, false)
        latchNextTransaction()
    }

    private fun latchNextTransaction() {
        // With an empty queue, the lock is left as it is, and the next createTransaction latches.
        if (transactionQueue.value.isEmpty()) {
            return
        }

        // Only one caller can turn the lock from false to true. For example, with A and B
        // requested back to back, A takes the lock and is marked ready while B is logged as
        // pending. When A completes, the lock drops to false and B takes it.
        if (transactionLock.compareAndSet(false, true)) {
            val transactionSubject = transactionQueue.removeFirst()
            val currentTransaction = transactionSubject.value

            println("ShoppingLists - Transaction is ready to execute = ${currentTransaction ?: ""}")

            // Each copy keeps its id and sets isReady, and setting the copy on the subject lets it
            // past the caller's filter.
            val newTransaction = when (currentTransaction) {
                is InternalTransaction.Edit -> currentTransaction.copy(isReady = true)
                is InternalTransaction.Delete -> currentTransaction.copy(isReady = true)
                is InternalTransaction.Create -> currentTransaction.copy(isReady = true)
                is InternalTransaction.AddProduct -> currentTransaction.copy(isReady = true)
                is InternalTransaction.BulkAddProducts -> currentTransaction.copy(isReady = true)
                is InternalTransaction.BulkAddProductsWithDetails -> currentTransaction.copy(isReady = true)
                is InternalTransaction.CompleteList -> currentTransaction.copy(isReady = true)
                is InternalTransaction.EditMultiple -> currentTransaction.copy(isReady = true)
                // The subject's value is nullable by type; null is set back unchanged.
                null -> null
            }
            transactionSubject.setValue(newTransaction)
        } else {
            // The lock is held, so this subject waits until onTransactionCompleted latches it.
            println("ShoppingLists - There are  pending transactions ${transactionQueue.value.size}")
        }
    }

    /**
     * Complete lists pass through unchanged. Otherwise the current locale is fetched and the list
     * is completed through executeCompleteTransaction, and the edit then receives the list that
     * call returns.
     */
    private fun completeListIfNeeded(shoppingList: ShoppingList): Promise<ShoppingList> =
        when {
            shoppingList.isComplete -> Promise.resolve(shoppingList)
            else -> {
                crashReportingService.log("Completing list before editing it ${shoppingList.logValue}")
                Promise.from(localeRepository.currentLocale()).onSuccessReturn { locale ->
                    executeCompleteTransaction(
                        ShoppingListTransactionData.Complete(ShoppingListTransaction.Complete(shoppingList), locale)
                    )
                }
            }
        }

    /**
     * isReady is open and overridden in each data class so that copy(isReady = true) can change
     * it; it defaults to false, which keeps a new request held back until latched.
     */
    internal sealed class InternalTransaction(open val isReady: Boolean) {
        data class Edit(val shoppingListId: String, override val isReady: Boolean = false) : InternalTransaction(isReady)
        data class Delete(val shoppingListId: String, override val isReady: Boolean = false) : InternalTransaction(isReady)
        data class Create(override val isReady: Boolean = false) : InternalTransaction(isReady)
        data class AddProduct(val shoppingListId: String, override val isReady: Boolean = false) : InternalTransaction(isReady)
        data class BulkAddProducts(val shoppingListId: String, override val isReady: Boolean = false) : InternalTransaction(isReady)
        data class BulkAddProductsWithDetails(val shoppingListId: String, override val isReady: Boolean = false) : InternalTransaction(isReady)
        data class CompleteList(val shoppingListId: String, override val isReady: Boolean = false) : InternalTransaction(isReady)
        data class EditMultiple(override val isReady: Boolean = false) : InternalTransaction(isReady)
    }
}

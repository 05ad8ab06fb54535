/*
 * Moves shopping lists kept on the device to the remote cart service once the app is in the
 * foreground and an authorized access token is present. start watches the application state and,
 * for each authorized token, reads the settled local lists and the remote lists, then passes both
 * to renameDuplicateItem. Each renamed list gets new shipments from toDetailedShipment and is
 * uploaded one by one. After each successful upload, the local store is rewritten without that
 * list and the shared lists are refreshed.
 */
package com.pelranex.common.lists.daemon

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.pelranex.common.authentication.OvertureAccessToken
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.bridge.SCRATCHUUIDFactoryBridge
import com.pelranex.common.http.overture.OvertureCartApi
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.CartProductSummary
import com.pelranex.common.lists.model.CartProductSummaryPropertyBag
import com.pelranex.common.lists.model.CartShipment
import com.pelranex.common.lists.model.PropertyBagBooleanValue
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.repository.transactions.AnonymousInternalDataSource
import com.pelranex.common.model.ApplicationState
import com.pelranex.common.repository.LocaleRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst
import org.koin.core.annotation.Single

/**
 * A Koin single instance, so one daemon and its collection are shared across the app.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Single
class LocalListMigrationDaemonImpl(
    internal val localeRepository: LocaleRepository,
    internal val i18N: I18N,
    internal val overtureAccessTokenRepository: OvertureAccessTokenRepository,
    internal val overtureCartApi: OvertureCartApi,
    private val uuidFactoryBridge: SCRATCHUUIDFactoryBridge,
    internal val anonymousDataSource: AnonymousInternalDataSource,
    private val applicationState: SCRATCHApplicationStateBridge,
    internal val crashReportingService: CrashReportingServiceBridge,
    private val shoppingListRepository: ShoppingListRepository,
) : LocalListMigrationDaemon {
    /**
     * Suspends for as long as the application state stream stays active, because collect() only
     * returns when that upstream completes.
     */
    override suspend fun start() {
        // flatMapLatest cancels any migration in progress when the state changes, so uploads stop
        // partway if the app leaves the foreground.
        applicationState.applicationState().asFlow().flatMapLatest {
            if (it == ApplicationState.FOREGROUND) {
                // Every token emission triggers the work below, and non-authorized tokens do
                // nothing. A second Authorized emission repeats the migration with whatever lists
                // remain locally.
                overtureAccessTokenRepository.accessToken.map { accessToken ->
                    if (accessToken is OvertureAccessToken.Authorized) {
                        // Shopping lists need to be migrated.
                        val locale = localeRepository.locale.value
                        // Waits for the first local state that is not pending, so the migration
                        // never works from a load that is still in progress.
                        val localLists = anonymousDataSource.read()
                            .filter {
                                !it.isPending()
                            }.awaitFirst()

                        // The locale is read once per token emission and used only for this remote
                        // fetch.
                        val remoteLists = overtureCartApi.getShoppingLists(locale).awaitFirst()

                        // Local states other than Data, such as errors, skip the migration with no
                        // log.
                        if (localLists is DataState.Data) {
                            // A mutable copy that shrinks with each successful upload, so every
                            // write stores only the lists not yet migrated.
                            var remainingLists = localLists.value
                            // The output is matched to localLists.value by index, so this call
                            // must return its lists in the same order, with no more entries than
                            // the local lists.
                            renameDuplicateItem(
                                localLists.value,
                                remoteLists,
                                i18N,
                            ).forEachIndexed { index, renamedList ->
                                val localList = localLists.value[index]
                                // Turns auto-removal off for the uploaded list. If propertyBag is
                                // null it stays null, because of the safe call.
                                val migratedCart = renamedList.copy(
                                    propertyBag = renamedList.propertyBag?.copy(
                                        autoRemoveOnOrder = PropertyBagBooleanValue(
                                            false,
                                        ),
                                    ),
                                    shipments = renamedList.shipments.map {
                                        it.toDetailedShipment()
                                    },
                                )
                                // Each list is put one at a time. On success the local store is
                                // rewritten with the lists that have not been uploaded yet.
                                overtureCartApi.putShoppingList(migratedCart)
                                    .onSuccess { newShoppingList ->
                                        // Remove the uploaded list from the local lists
                                        remainingLists = remainingLists - localList
                                        // An upload that fails skips this block, so that list
                                        // stays in the local store for a later run. Example: with
                                        // local [A, B, C], if only B succeeds the store holds [A,
                                        // C].
                                        anonymousDataSource.write(
                                            remainingLists,
                                        )
                                        // The lists are fetched again, so the migrated list shows
                                        // at once.
                                        shoppingListRepository.refreshShoppingLists()
                                    }
                            }
                        }
                    }
                }.catch { e ->
                    crashReportingService.logNonFatal(e)
                }
            } else {
                // Outside the foreground nothing is emitted, so no migration runs until the app
                // returns.
                emptyFlow()
            }
        }.collect()
    }

    // Rebuilds the shipment with a fresh uid, keeping only the fields saved lists need.
    internal fun CartShipment.toDetailedShipment(): CartShipment {
        // One uid per shipment serves as both the shipment id and every line item's shipmentId,
        // which keeps the two linked.
        val uuid = uuidFactoryBridge.randomUUID()
        // The banner is read once per shipment and supplies catalogId for line items that have
        // none.
        val banner = Banner.current.value
        val lineItems = lineItems.map {
            // Each product summary is rebuilt with only its displayName and three property bag
            // fields. A null summary or bag gives null values rather than failing.
            CartLineItem(
                catalogId = it.catalogId ?: banner.catalogId,
                defaultListPrice = it.defaultListPrice,
                listPrice = it.listPrice,
                currentPrice = it.currentPrice,
                productSummary = it.productSummary?.let { productSummary ->
                    CartProductSummary(
                        productSummary.displayName,
                        CartProductSummaryPropertyBag(
                            productImageFile = productSummary.propertyBag?.productImageFile,
                            isWeightedProduct = productSummary.propertyBag?.isWeightedProduct,
                            size = productSummary.propertyBag?.size,
                        ),
                    )
                },
                placedQuantity = it.placedQuantity,
                shipmentId = uuid,
                discountAmount = it.discountAmount,
                total = it.total,
                sku = it.sku,
                totalWithoutDiscount = it.totalWithoutDiscount,
                additionalFeeAmount = it.additionalFeeAmount,
                productId = it.productId,
                giftWrap = it.giftWrap,
                quantity = it.quantity,
                placedPrice = it.placedPrice,
            )
        }
        return CartShipment(
            id = uuid,
            discountAmount = discountAmount,
            amount = amount,
            adjustmentAmount = adjustmentAmount,
            total = total,
            taxTotal = taxTotal,
            additionalFeeAmount = additionalFeeAmount,
            lineItems = lineItems,
        )
    }
}

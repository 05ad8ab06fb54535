package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.extensions.toStateDataObservable
import com.pelranex.model.ProductDetail
import com.pelranex.model.ProductPriceResponse
import com.pelranex.model.ProductSearchRequest
import com.pelranex.model.ProductSearchResponse
import kotlinx.coroutines.reactive.asPublisher
import java.util.Date

class AndroidProductRepositoryBackBridge : ProductRepositoryBackBridge {
    override fun getProducts(productSearchRequest: ProductSearchRequest): SCRATCHObservable<SCRATCHStateData<ProductSearchResponse>> {
        return ServiceLocatorHolder
            .getServiceLocatorPublisher()
            .switchMap{
                // switchMap drops the previous request whenever the service locator publisher
                // emits again, so results always come from the latest locator.
                it.getProductRepository().getProducts(productSearchRequest.toCommon())
            }.mapData {
                // mapData converts only the data payload to the core type; pending and error
                // states pass through unchanged.
                it.toCore()
            }.toStateDataObservable()
    }

    override fun getProductDetails(productId: String): SCRATCHObservable<SCRATCHStateData<ProductDetail>> {
        return ServiceLocatorHolder
                .getServiceLocatorPublisher()
                .switchMap {
                    it.getProductRepository().getProductDetails(productId)
                }.mapData {
                    it.toCore()
                }.toStateDataObservable()
    }

    override fun getProductPrice(productId: String, validityStartDate: Date): SCRATCHObservable<SCRATCHStateData<ProductPriceResponse>> {
        return ServiceLocatorHolder
            .getServiceLocatorPublisher()
            .switchMap{
                // The price call is converted with asPublisher so it fits the same switchMap chain
                // as the other repository calls, and the Date is converted with toDateTime first.
                it.getProductRepository().getProductPrice(productId, validityStartDate.toDateTime()).asPublisher()
            }.mapData {
                it.toCoreType()
            }.toStateDataObservable()
    }
}

/*
 * Adds the flyer screen's streams to the product list use case; the flyer lists are wrapped in
 * DataState so that loading and failure reach the screen alongside the data.
 */
package com.pelranex.common.flyer.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.products.usecases.ProductListUseCase
import org.reactivestreams.Publisher

/** The flyers of the favorite store, and the products the flyer screen recommends. */
interface FlyerUseCase : ProductListUseCase {
    fun userIsLoggedIn(): Publisher<Boolean>

    /** The sections of the flyer screen: the promoted flyer (or none), then the extra sections. */
    fun getFlyerContent(): Publisher<DataState<List<FlyerContentViewData>, Throwable>>

    /** Every flyer available now, in the order of the validity period. */
    fun getAllFlyers(): Publisher<DataState<List<FlyerViewData.RegularFlyer>, Throwable>>
}

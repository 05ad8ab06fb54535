/*
 * Declares a per-banner stream of mass offers, delivered through a Reactive Streams publisher as
 * data states with Throwable errors.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.model.MassOffers
import org.reactivestreams.Publisher

interface MassOfferRepository {
    fun massOffers(banner: Banner): Publisher<DataState<MassOffers, Throwable>>
}

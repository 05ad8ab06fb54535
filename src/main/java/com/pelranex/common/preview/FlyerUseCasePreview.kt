/*
 * Serves flyer screens fixed data through Reactive Streams publishers, and the constructor's
 * PreviewState and Banner choose what is emitted. Every flyer comes from makeFlyer, so only the id
 * differs between entries, and userIsLoggedIn always emits false.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.asPublisher
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.common.flyer.usecase.FlyerContentViewData
import com.pelranex.common.flyer.usecase.FlyerUseCase
import com.pelranex.common.flyer.usecase.FlyerViewData
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.products.usecases.ProductListUseCasePreview
import kotlinx.datetime.Clock
import org.reactivestreams.Publisher

internal class FlyerUseCasePreview(private val state: PreviewState = PreviewState.DATA,
private val banner: Banner = Banner.IGA): ProductListUseCasePreview(), FlyerUseCase {
    /**
     * DATA yields two flyers with ids 1 and 2, and LOADING yields pending. Any other state lands
     * in the error branch with a Throwable whose message is Error.
     */
    override fun getAllFlyers(): Publisher<DataState<List<FlyerViewData.RegularFlyer>, Throwable>> = when(state) {
        PreviewState.DATA -> stateDataData(
            buildList {
                add(makeFlyer(1))
                add(makeFlyer(2))
            }
        )
        PreviewState.LOADING -> stateDataPending()
        else -> stateDataError(Throwable("Error"))
    }.asPublisher()

    /**
     * Each of the four dates reads Clock.System.now() on its own, so they are near-equal call-time
     * instants. The id fills flyerId and also ends the display name, so id 2 gives a name ending
     * in 2.
     */
    private fun makeFlyer(id: Int ): FlyerViewData.RegularFlyer {
        return FlyerViewData.RegularFlyer(
            sfmlUrl = null,
            validFrom = Clock.System.now(),
            validTo = Clock.System.now(),
            availableFrom = Clock.System.now(),
            availableTo = Clock.System.now(),
            externalDisplayName = "Québec (Excluding Gatineau Region) $id",
            flyerType = "flyerType",
            image = null,
            flyerId = id,
            validity = "validity",
            fenrolorPublication = FenrolorFlyer(),
            timezone = "UTC"
        )
    }

    override fun userIsLoggedIn(): Publisher<Boolean> {
        return just(false)
    }

    override fun getFlyerContent(): Publisher<DataState<List<FlyerContentViewData>, Throwable>> {
        // Always emits data, led by a promoted flyer with id 0 and followed by one entry chosen by
        // banner. The default banner adds the Tada entry, and any other banner adds
        // productViewDataList inherited from ProductListUseCasePreview.
        val list = mutableListOf<FlyerContentViewData>(FlyerContentViewData.PromotedFlyer(makeFlyer(id = 0)))
        if (banner == Banner.IGA) {
            list.add(FlyerContentViewData.Tada)
        } else {
            list.add(FlyerContentViewData.RecommendedProducts(productViewDataList))
        }
        return stateDataData(list.toList()).asPublisher()
    }
}

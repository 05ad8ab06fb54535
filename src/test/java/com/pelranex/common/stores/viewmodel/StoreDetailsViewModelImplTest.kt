/*
 * Tests the store details view model, which turns a data state of store details into a list of
 * rows, each with an identifier and a list-item style. The details arrive through a one-value
 * publisher on a synchronous dispatch queue, so the rows exist as soon as the view model is built.
 * The tests check which rows a store gets, how the styles mark the end of the list, which opening
 * time heads the directions row, and that an error becomes one row.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.SynchronousDispatchQueue
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.http.overture.model.Store
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.stores.model.MapCoordinates
import com.pelranex.common.stores.usecase.OfferedServiceViewData
import com.pelranex.common.stores.usecase.OpeningTime
import com.pelranex.common.stores.usecase.OpeningTimeType
import com.pelranex.common.stores.usecase.OpeningTimeViewData
import com.pelranex.common.stores.usecase.StoreDeliveryType
import com.pelranex.common.stores.usecase.StoreDetailsViewData
import com.pelranex.common.stores.usecase.StoreViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class StoreDetailsViewModelImplTest {

    /**
     * Only the "today" label is defined, since the directions row puts it before today's hours.
     */
    private val i18N = DefaultI18N().apply { changeLocaleStrings(mapOf(KWordTranslation.TODAY.translationKey to "Today")) }

    /**
     * Tuesday is the only opening time with the first flag set, so its hours are the ones the
     * directions row shows.
     */
    private fun details(canBeFavorite: Boolean, isFavorite: Boolean, services: List<OfferedServiceViewData>) = StoreDetailsViewData(
        summary = StoreViewData(
            id = "1",
            name = "Store",
            addressLine1 = "1 Main Street",
            addressLine2 = "City",
            deliveryType = StoreDeliveryType.STORE,
            coordinates = MapCoordinates(45.0, -73.0),
            internalStore = Store("1", "100"),
        ),
        canBeFavorite = canBeFavorite,
        isFavorite = isFavorite,
        phoneNumber = null,
        email = null,
        specialType = null,
        isVoila = false,
        openingTimes = listOf(
            OpeningTimeViewData(
                OpeningTimeType.STORE,
                listOf(OpeningTime("Monday", "8:00 - 22:00", false, false), OpeningTime("Tuesday", "9:00 - 21:00", true, false))
            ),
            OpeningTimeViewData(OpeningTimeType.DELIVERY, listOf(OpeningTime("Monday", "10:00 - 18:00", false, false))),
        ),
        offeredServices = services,
    )

    /**
     * Wraps the state in a one-value publisher; the synchronous queue means the content is already
     * built when its elements are read, and the six callbacks do nothing.
     */
    private fun rows(state: DataState<StoreDetailsViewData, Throwable>): List<StoreDetailsContent> =
        StoreDetailsViewModelImpl(state.just(), SynchronousDispatchQueue(), i18N, CancellableManager(), {}, {}, {}, {}, {}, {})
            .content.elements

    @Test
    fun `the rows follow the store, the last block closes the list and today's hours head the directions`() {
        val withServices = rows(DataState.Data(details(canBeFavorite = true, isFavorite = true, services = listOf(OfferedServiceViewData("Bakery", listOf("Bread"))))))
        assertEquals(
            listOf("Header", "Favorite", "Buttons", "Directions", "TimesHeader-STORE", "Times-STORE", "TimesHeader-DELIVERY", "Times-DELIVERY", "ServicesHeader", "ServicesContent"),
            withServices.map { it.identifier }
        )
        // The delivery hours are MIDDLE rather than LAST because the services rows follow them.
        assertEquals(ListItemStyle.MIDDLE, withServices[7].listItemStyle)
        assertEquals(ListItemStyle.LAST, withServices.last().listItemStyle)
        assertEquals("Today • 9:00 - 21:00", (withServices[3] as StoreDetailsContent.Directions).openingTimeText)
        // A store that is already the favorite cannot be set again from here.
        assertFalse((withServices[1] as StoreDetailsContent.Favorite).button.isEnabled)

        // A store that can't be the favorite gets no Favorite row, and without services the final
        // row still takes the LAST style.
        val withoutServices = rows(DataState.Data(details(canBeFavorite = false, isFavorite = false, services = emptyList())))
        assertEquals(listOf("Header", "Buttons", "Directions"), withoutServices.take(3).map { it.identifier })
        assertEquals(ListItemStyle.LAST, withoutServices.last().listItemStyle)
    }

    @Test
    fun `an error becomes one single row`() {
        // An error replaces all rows with a single one whose style is SINGLE.
        val error = rows(DataState.Error(IllegalStateException()))
        assertEquals(1, error.size)
        assertEquals(ListItemStyle.SINGLE, error[0].listItemStyle)
    }
}

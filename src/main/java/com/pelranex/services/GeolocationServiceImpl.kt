/*
 * Turns an address into a single comma-separated line, geocodes it on a shared background thread,
 * and reports the first match's latitude and longitude through a behaviour subject. Every request
 * gets exactly one event: the coordinates, or an error coded 404 when the geocoder finds nothing
 * or fails.
 */
package com.pelranex.services

import android.content.Context
import android.location.Geocoder
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHObservables
import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.scratch.core.operation.SCRATCHOperationResult
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse
import com.pelranex.model.Address
import com.pelranex.model.Coordinates
import com.pelranex.model.CoordinatesImpl
import com.pelranex.service.GeolocationService
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Finds the coordinates of a shipping address with the platform geocoder, off the main thread;
 * the observable gets one result, an error when the address is not found.
 */
class GeolocationServiceImpl(private val context: Context) : GeolocationService {

    override fun getCoordinatesForShipmentAddress(address: Address): SCRATCHObservable<SCRATCHOperationResult<Coordinates>> {
        val result = SCRATCHObservables.behaviorSubject<SCRATCHOperationResult<Coordinates>>()
        // All instances share one worker thread, so lookups run one at a time in the order they
        // were requested.
        executor.execute {
            val location = try {
                // Asks for at most one match, always with the Canadian locale; a null or empty
                // list of matches becomes null.
                @Suppress("DEPRECATION")
                Geocoder(context, Locale.CANADA).getFromLocationName(addressLine(address), 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            result.notifyEvent(
                if (location != null) {
                    SCRATCHOperationResultResponse<Coordinates>(
                        CoordinatesImpl.builder().latitude(location.latitude).longitude(location.longitude).build()
                    )
                } else {
                    SCRATCHOperationResultResponse<Coordinates>(SCRATCHError(ADDRESS_NOT_FOUND, "No coordinates for the shipping address"))
                }
            )
        }
        return result
    }

    /**
     * Null or blank parts are dropped before joining. Example: line1 "1 Main St", no line2, city
     * "Laval", region "QC", postal code "H7A", country "CA" gives "1 Main St, Laval, QC, H7A, CA".
     */
    private fun addressLine(address: Address): String =
        listOf(address.line1(), address.line2(), address.city(), address.regionCode(), address.postalCode(), address.countryCode())
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")

    private companion object {
        // Error code carried by the not-found result.
        const val ADDRESS_NOT_FOUND = 404
        val executor = Executors.newSingleThreadExecutor()
    }
}

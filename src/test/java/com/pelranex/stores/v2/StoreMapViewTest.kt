/*
 * Checks that MapPosition.Radius becomes a newLatLngBounds camera update centred on its
 * coordinates, with edges 10 km away north and south and 20 km east and west. Installing
 * CameraUpdatesStandIn in CameraUpdateFactory lets the test unwrap the update and read the factory
 * call and its arguments.
 */
package com.pelranex.stores.v2

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.pelranex.common.stores.model.MapCoordinates
import com.pelranex.common.stores.viewmodel.MapPosition
import maps.CameraUpdatesStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreMapViewTest {

    @Test
    fun aRadiusPositionFramesTheAreaAroundItsCentre() {
        // Installed before the update is built, so that the update can be unwrapped below.
        CameraUpdateFactory.zza(CameraUpdatesStandIn())
        val centre = LatLng(45.5, -73.6)

        val update = MapPosition.Radius(MapCoordinates(45.5, -73.6), 10f, 20f).getAsCameraUpdate()

        val (kind, arguments) = ObjectWrapper.unwrap(update.zza()) as CameraUpdatesStandIn.Update
        assertEquals("newLatLngBounds", kind)
        val bounds = arguments[0] as LatLngBounds
        assertEquals(45.5, bounds.center.latitude, 1e-3)
        assertEquals(-73.6, bounds.center.longitude, 1e-3)
        // Each edge is measured along the centre's meridian or parallel, in km, with a tolerance
        // of 0.05 km.
        assertEquals(10.0, SphericalUtil.computeDistanceBetween(centre, LatLng(bounds.northeast.latitude, -73.6)) / 1000, 0.05)
        assertEquals(10.0, SphericalUtil.computeDistanceBetween(centre, LatLng(bounds.southwest.latitude, -73.6)) / 1000, 0.05)
        assertEquals(20.0, SphericalUtil.computeDistanceBetween(centre, LatLng(45.5, bounds.northeast.longitude)) / 1000, 0.05)
        assertEquals(20.0, SphericalUtil.computeDistanceBetween(centre, LatLng(45.5, bounds.southwest.longitude)) / 1000, 0.05)
    }
}

// Stand-in for the camera-update factory of the device's Google Play services maps module, which
// Robolectric (the app's host here) does not have: CameraUpdateFactory asks that module to build
// each camera update and throws "CameraUpdateFactory is not initialized" without it. This delegate
// describes each update as a plain value (its kind and arguments), which the plain map of
// MapsModuleStandIn applies to its camera. The host installs both before the application is created
// (StartTest.startHost).
package maps

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdatesStandIn : ICameraUpdateFactoryDelegate {

    /** One camera update: what it does and with which arguments. */
    data class Update(val kind: String, val arguments: List<Any?>) {
        /** The camera after this update, on a map of [width] x [height] pixels of the given [density]. */
        fun applyTo(camera: CameraPosition, width: Int, height: Int, density: Float): CameraPosition {
            val a = arguments
            // Zoom set through here is held to 2 through 21, whereas a device's highest zoom
            // depends on the map and the place shown.
            fun at(target: LatLng, zoom: Float = camera.zoom) = CameraPosition(target, zoom.coerceIn(2f, 21f), camera.tilt, camera.bearing)
            fun zoomed(by: Float) = at(camera.target, camera.zoom + by)
            // The fitted camera keeps the current tilt and bearing, where a device's bounds update
            // sets both to 0.
            fun fit(bounds: LatLngBounds, w: Int, h: Int, padding: Int): CameraPosition {
                val span = WebMercator.x(bounds.northeast.longitude) - WebMercator.x(bounds.southwest.longitude)
                val rise = WebMercator.y(bounds.southwest.latitude) - WebMercator.y(bounds.northeast.latitude)
                // The zoom at which the bounds' larger side fills the map less its padding.
                val world = minOf((w - 2 * padding) / span.coerceAtLeast(1e-9), (h - 2 * padding) / rise.coerceAtLeast(1e-9))
                return at(bounds.center, WebMercator.zoom(world, density))
            }
            return when (kind) {
                "newCameraPosition" -> a[0] as CameraPosition
                "newLatLng" -> at(a[0] as LatLng)
                "newLatLngZoom" -> at(a[0] as LatLng, a[1] as Float)
                "newLatLngBounds" -> fit(a[0] as LatLngBounds, width, height, a[1] as Int)
                "newLatLngBoundsWithSize" -> fit(a[0] as LatLngBounds, a[1] as Int, a[2] as Int, a[3] as Int)
                "scrollBy" -> at(WebMercator.offset(camera, (a[0] as Float).toDouble(), (a[1] as Float).toDouble(), density))
                "zoomBy", "zoomByWithFocus" -> zoomed(a[0] as Float)
                "zoomIn" -> zoomed(1f)
                "zoomOut" -> zoomed(-1f)
                "zoomTo" -> at(camera.target, a[0] as Float)
                else -> camera
            }
        }
    }

    private fun update(kind: String, vararg arguments: Any?): IObjectWrapper = ObjectWrapper.wrap(Update(kind, arguments.toList()))

    override fun newCameraPosition(position: CameraPosition) = update("newCameraPosition", position)
    override fun newLatLng(latLng: LatLng) = update("newLatLng", latLng)
    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = update("newLatLngBounds", bounds, padding)
    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        update("newLatLngBoundsWithSize", bounds, width, height, padding)
    override fun newLatLngZoom(latLng: LatLng, zoom: Float) = update("newLatLngZoom", latLng, zoom)
    override fun scrollBy(xPixel: Float, yPixel: Float) = update("scrollBy", xPixel, yPixel)
    override fun zoomBy(amount: Float) = update("zoomBy", amount)
    /**
     * The focus point is kept in the update but applyTo zooms about the target, whereas a device
     * keeps that screen point still.
     */
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int) = update("zoomByWithFocus", amount, x, y)
    override fun zoomIn() = update("zoomIn")
    override fun zoomOut() = update("zoomOut")
    override fun zoomTo(zoom: Float) = update("zoomTo", zoom)
    override fun asBinder(): IBinder? = null

    companion object {
        /**
         * Hands the stand-in to CameraUpdateFactory, as the maps module does when it is loaded,
         * with the rest of that module (MapsModuleStandIn).
         */
        @JvmStatic
        fun install() {
            CameraUpdateFactory.zza(CameraUpdatesStandIn())
            MapsModuleStandIn.install()
        }
    }
}

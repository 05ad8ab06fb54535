// Stand-in for the camera-update factory of the device's Google Play services maps module, which
// Robolectric (the app's host here) does not have: CameraUpdateFactory asks that module to build
// each camera update and throws "CameraUpdateFactory is not initialized" without it. This delegate
// describes each update as a plain value (its kind and arguments); no map moves, as the host shows
// no map. The host installs it before the application is created (StartTest.startHost).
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
    data class Update(val kind: String, val arguments: List<Any?>)

    private fun update(kind: String, vararg arguments: Any?): IObjectWrapper = ObjectWrapper.wrap(Update(kind, arguments.toList()))

    override fun newCameraPosition(position: CameraPosition) = update("newCameraPosition", position)
    override fun newLatLng(latLng: LatLng) = update("newLatLng", latLng)
    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = update("newLatLngBounds", bounds, padding)
    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        update("newLatLngBoundsWithSize", bounds, width, height, padding)
    override fun newLatLngZoom(latLng: LatLng, zoom: Float) = update("newLatLngZoom", latLng, zoom)
    override fun scrollBy(xPixel: Float, yPixel: Float) = update("scrollBy", xPixel, yPixel)
    override fun zoomBy(amount: Float) = update("zoomBy", amount)
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int) = update("zoomByWithFocus", amount, x, y)
    override fun zoomIn() = update("zoomIn")
    override fun zoomOut() = update("zoomOut")
    override fun zoomTo(zoom: Float) = update("zoomTo", zoom)
    override fun asBinder(): IBinder? = null

    companion object {
        /** Hands the stand-in to CameraUpdateFactory, as the maps module does when it is loaded. */
        @JvmStatic
        fun install() = CameraUpdateFactory.zza(CameraUpdatesStandIn())
    }
}

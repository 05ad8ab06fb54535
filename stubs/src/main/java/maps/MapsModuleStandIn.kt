// Stand-in for the device's Google Play services and its maps module, which Robolectric (the app's
// host here) does not have. Play services are reported available to the app's own check
// (GoogleApiAvailability.isGooglePlayServicesAvailable); the library's own service connections
// still find none. The maps module is the renderer behind MapView and SupportMapFragment: this plain
// map draws nothing, but holds its camera position, which the camera updates of CameraUpdatesStandIn
// move, reports each move and then its camera settled (idle) to the listeners the code sets, answers
// a projection of its camera over its view's size (Web Mercator, no tilt or bearing), and keeps the
// markers the code adds until they are removed. CameraUpdatesStandIn.install installs it.
package maps

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

object MapsModuleStandIn {

    /** A bitmap descriptor: the factory call that made it and its arguments. */
    data class Descriptor(val kind: String, val arguments: List<Any?>)

    private val descriptorKinds = mapOf(
        "zzd" to "defaultMarker", "zze" to "defaultMarkerWithHue", "zzf" to "fromAsset", "zzg" to "fromBitmap",
        "zzh" to "fromFile", "zzi" to "fromPath", "zzj" to "fromPinConfig", "zzk" to "fromResource",
    )

    private val bitmapDescriptors = standIn(zzk::class.java) { name, arguments ->
        ObjectWrapper.wrap(Descriptor(descriptorKinds[name] ?: name, arguments.toList()))
    }

    /** The module's entry point, which MapsInitializer, MapView and SupportMapFragment ask. */
    private val module = standIn(zzf::class.java) { name, arguments ->
        when (name) {
            "zzd" -> 1 // the renderer: legacy
            "zze" -> CameraUpdatesStandIn()
            "zzf" -> mapFragment(ObjectWrapper.unwrap(arguments[0] as IObjectWrapper) as Activity)
            "zzg" -> mapView(ObjectWrapper.unwrap(arguments[0] as IObjectWrapper) as Context, arguments[1] as GoogleMapOptions?)
            "zzj" -> bitmapDescriptors
            else -> Unit
        }
    }

    /** Play services on this device, as the app's availability check sees them. */
    private class PlayServices : GoogleApiAvailability() {
        override fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SUCCESS
    }

    /** Loads the module as Play services do on a device, and reports Play services available. */
    @JvmStatic
    fun install() {
        zzcc::class.java.declaredFields.first { it.type == zzf::class.java }.apply { isAccessible = true }.set(null, module)
        BitmapDescriptorFactory.zza(bitmapDescriptors)
        // GoogleApiAvailability.getInstance() answers a constant: the device's answer replaces it.
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val instance = GoogleApiAvailability::class.java.declaredFields.first { it.type == GoogleApiAvailability::class.java }
        val base = unsafeClass.getMethod("staticFieldBase", java.lang.reflect.Field::class.java).invoke(unsafe, instance)
        val offset = unsafeClass.getMethod("staticFieldOffset", java.lang.reflect.Field::class.java).invoke(unsafe, instance) as Long
        unsafeClass.getMethod("putObject", Any::class.java, java.lang.Long.TYPE, Any::class.java).invoke(unsafe, base, offset, PlayServices())
    }

    private fun mapView(context: Context, options: GoogleMapOptions?): IMapViewDelegate {
        val map = PlainMap(context, options)
        return standIn(IMapViewDelegate::class.java) { name, arguments ->
            when (name) {
                "getView" -> ObjectWrapper.wrap(map.view)
                "getMap" -> map.delegate
                "getMapAsync" -> map.whenReady(arguments[0] as zzat)
                else -> Unit
            }
        }
    }

    private fun mapFragment(activity: Activity): IMapFragmentDelegate {
        var map: PlainMap? = null
        var options: GoogleMapOptions? = null
        fun map() = map ?: PlainMap(activity, options).also { map = it }
        return standIn(IMapFragmentDelegate::class.java) { name, arguments ->
            when (name) {
                "onInflate" -> { options = arguments[1] as GoogleMapOptions?; Unit }
                "onCreateView" -> ObjectWrapper.wrap(map().view)
                "getMap" -> map().delegate
                "isReady" -> true
                "getMapAsync" -> map().whenReady(arguments[0] as zzat)
                else -> Unit
            }
        }
    }

    /** One map: a view that draws nothing, its camera, its camera listeners and its markers. */
    private class PlainMap(context: Context, options: GoogleMapOptions?) {
        val view = View(context)
        private val main = Handler(Looper.getMainLooper())
        private var camera = options?.camera ?: CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private var idle: zzp? = null
        private var moveStarted: zzv? = null
        private var move: zzt? = null
        private var change: zzn? = null
        /**
         * Only remembered: turning it on asks no location permission here, whereas a device's map
         * throws SecurityException without one.
         */
        private var myLocationEnabled = false
        val markers = mutableListOf<zzaj>()

        private val width get() = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
        private val height get() = view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels
        private val density get() = view.resources.displayMetrics.density

        /**
         * Minimum and maximum zoom are fixed at 2 and 21, where on a device the maximum depends on
         * the map type and place shown; calls not listed, such as adding shapes or changing the
         * map type, do nothing here.
         */
        val delegate: IGoogleMapDelegate = standIn(IGoogleMapDelegate::class.java) { name, a ->
            when (name) {
                "getCameraPosition" -> camera
                "moveCamera", "animateCamera" -> moveBy(a[0], null)
                "animateCameraWithCallback" -> moveBy(a[0], a[1] as zzd?)
                "animateCameraWithDurationAndCallback" -> moveBy(a[0], a[2] as zzd?)
                "setOnCameraIdleListener" -> { idle = a[0] as zzp?; Unit }
                "setOnCameraMoveStartedListener" -> { moveStarted = a[0] as zzv?; Unit }
                "setOnCameraMoveListener" -> { move = a[0] as zzt?; Unit }
                "setOnCameraChangeListener" -> { change = a[0] as zzn?; Unit }
                "setMyLocationEnabled" -> { myLocationEnabled = a[0] as Boolean; Unit }
                "isMyLocationEnabled" -> myLocationEnabled
                "getMinZoomLevel" -> 2f
                "getMaxZoomLevel" -> 21f
                "getProjection" -> projection
                "getUiSettings" -> uiSettings
                "addMarker" -> marker(a[0] as MarkerOptions)
                "clear" -> { markers.clear(); Unit }
                else -> Unit
            }
        }

        /**
         * Every setting is dropped and every getter answers false or 0, whereas a device's
         * settings keep what was set and start with gestures on.
         */
        private val uiSettings = standIn(IUiSettingsDelegate::class.java)

        private val projection = standIn(IProjectionDelegate::class.java) { name, a ->
            when (name) {
                "toScreenLocation" -> ObjectWrapper.wrap(screenPoint(a[0] as LatLng))
                "fromScreenLocation" -> (ObjectWrapper.unwrap(a[0] as IObjectWrapper) as Point).let { at(it.x, it.y) }
                "getVisibleRegion" -> VisibleRegion(at(0, height), at(width, height), at(0, 0), at(width, 0), LatLngBounds(at(0, height), at(width, 0)))
                else -> Unit
            }
        }

        private fun at(x: Int, y: Int) = WebMercator.offset(camera, x - width / 2.0, y - height / 2.0, density)

        private fun screenPoint(position: LatLng): Point {
            val world = WebMercator.worldPixels(camera.zoom, density)
            val dx = (WebMercator.x(position.longitude) - WebMercator.x(camera.target.longitude)) * world
            val dy = (WebMercator.y(position.latitude) - WebMercator.y(camera.target.latitude)) * world
            return Point((width / 2.0 + dx).toInt(), (height / 2.0 + dy).toInt())
        }

        /** The map is ready once the module has it, as on a device; its camera settles once drawn. */
        fun whenReady(callback: zzat) {
            main.post {
                callback.zzb(delegate)
                main.post { idle?.zzb() }
            }
        }

        /** Moves the camera by a camera update; the move is reported after it, then the camera settles. */
        private fun moveBy(update: Any?, callback: zzd?) {
            // The camera jumps to its end at once, whatever duration was asked; on a device an
            // animation moves through its positions over time, reporting each move, and can be
            // cancelled.
            camera = (ObjectWrapper.unwrap(update as IObjectWrapper) as CameraUpdatesStandIn.Update)
                .applyTo(camera, width, height, density)
            main.post {
                moveStarted?.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
                move?.zzb()
                change?.zzb(camera)
                callback?.zzc() // onFinish
                idle?.zzb()
            }
        }

        private fun marker(options: MarkerOptions): zzaj {
            val id = "m" + System.identityHashCode(options)
            var position = options.position
            var title = options.title
            var snippet = options.snippet
            var tag: IObjectWrapper? = null
            var visible = options.isVisible
            // Each marker keeps its own flag, so several can report an info window shown, while a
            // device shows one at a time and closes the last when another opens.
            var infoWindowShown = false
            var alpha = options.alpha
            var rotation = options.rotation
            var zIndex = options.zIndex
            var draggable = options.isDraggable
            var flat = options.isFlat
            lateinit var marker: zzaj
            // The maps module's marker members, in the order of Marker's getters and setters.
            marker = standIn(zzaj::class.java) { name, a ->
                when (name) {
                    "zzd" -> alpha
                    "zze" -> rotation
                    "zzf" -> zIndex
                    "zzg" -> id.hashCode()
                    "zzi" -> tag
                    "zzj" -> position
                    "zzk" -> id
                    "zzl" -> snippet
                    "zzm" -> title
                    "zzn" -> { infoWindowShown = false; Unit }
                    "zzo" -> { markers.remove(marker); Unit }
                    "zzp" -> { alpha = a[0] as Float; Unit }
                    "zzr" -> { draggable = a[0] as Boolean; Unit }
                    "zzs" -> { flat = a[0] as Boolean; Unit }
                    "zzw" -> { position = a[0] as LatLng; Unit }
                    "zzx" -> { rotation = a[0] as Float; Unit }
                    "zzy" -> { snippet = a[0] as String?; Unit }
                    "zzz" -> { tag = a[0] as IObjectWrapper?; Unit }
                    "zzA" -> { title = a[0] as String?; Unit }
                    "zzB" -> { visible = a[0] as Boolean; Unit }
                    "zzC" -> { zIndex = a[0] as Float; Unit }
                    "zzD" -> { infoWindowShown = true; Unit }
                    "zzE" -> a[0] === marker
                    "zzF" -> draggable
                    "zzG" -> flat
                    "zzH" -> infoWindowShown
                    "zzI" -> visible
                    else -> Unit
                }
            }
            markers.add(marker)
            return marker
        }
    }

    /**
     * An object of the maps module's interface [type]: [answer] answers the members it knows, by
     * name, and gives Unit for any other, which accepts its arguments and answers false, 0 or null.
     */
    private fun <T> standIn(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> Unit }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, arguments ->
            val args = arguments ?: emptyArray()
            when (method.name) {
                "equals" -> self === args[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> type.simpleName + " stand-in"
                "asBinder" -> null
                else -> answer(method.name, args).takeUnless { it === Unit } ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    java.lang.Double.TYPE -> 0.0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            }
        })
}

/** Web Mercator: a longitude and a latitude as fractions of the world's width, eastward and southward. */
internal object WebMercator {
    fun x(longitude: Double) = (longitude + 180) / 360

    fun y(latitude: Double): Double {
        val s = sin(Math.toRadians(latitude.coerceIn(-85.0511, 85.0511)))
        return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
    }

    /** The world's width in pixels at [zoom]: 256 density-independent pixels at zoom 0. */
    fun worldPixels(zoom: Float, density: Float) = 256.0 * density * 2.0.pow(zoom.toDouble())

    /** The zoom at which the world is [worldPixels] wide. */
    fun zoom(worldPixels: Double, density: Float) = (ln(worldPixels / (256.0 * density)) / ln(2.0)).toFloat()

    /** The point [dx], [dy] pixels from the camera's target. */
    fun offset(camera: CameraPosition, dx: Double, dy: Double, density: Float): LatLng {
        val world = worldPixels(camera.zoom, density)
        val x = x(camera.target.longitude) + dx / world
        val y = y(camera.target.latitude) + dy / world
        return LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * y)))), x * 360 - 180)
    }
}

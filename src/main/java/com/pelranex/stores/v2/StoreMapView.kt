/*
 * Shows a Google Map in Compose with clustered store pins and an optional search-result marker,
 * and keeps its camera in step with MapViewModel in both directions. StoreMapView builds the map
 * settings from the view model's location flag and draws the pins and search marker inside the
 * map. It then attaches two effects: one moves the camera whenever the view model's position
 * changes, and the other reports the camera back once a gesture or animated move settles. The
 * caller owns the CameraPositionState, and all of these pieces share it. Positions leave as camera
 * updates and come back as Zoom positions, so a Radius position returns as a Zoom one.
 */
package com.pelranex.stores.v2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.clustering.Clustering
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.R
import com.pelranex.common.stores.model.MapCoordinates
import com.pelranex.common.stores.viewmodel.MapPinContent
import com.pelranex.common.stores.viewmodel.MapPosition
import com.pelranex.common.stores.viewmodel.MapViewModel
import com.pelranex.common.stores.viewmodel.SearchMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun StoreMapView(
    modifier: Modifier,
    mapViewModel: MapViewModel,
    contentPadding: PaddingValues,
    cameraPositionState: CameraPositionState,
    onMyLocationButtonClick: (() -> Unit) -> Unit
) {
    val scope = rememberCoroutineScope()
    // One flag drives both the my-location layer and its button, so the two are always turned on
    // or off together.
    val locationEnabled = mapViewModel.observeAsState(mapViewModel::locationEnabled, mapViewModel.locationEnabled)

    val googleMapUISettings = MapUiSettings(
        zoomControlsEnabled = false,
        myLocationButtonEnabled = locationEnabled.value,
    )

    val googleMapProperties = MapProperties(
        isMyLocationEnabled = locationEnabled.value
    )

    // The caller's callback gets an empty block. Returning false leaves the map's own handling of
    // the button in place, so the map still recentres on the user after the callback runs.
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        properties = googleMapProperties,
        uiSettings = googleMapUISettings,
        onMyLocationButtonClick = {
            onMyLocationButtonClick {}
            false
        },
        contentPadding = contentPadding
    ) {
        MapPins(mapViewModel, scope, cameraPositionState)
        SearchMarker(mapViewModel = mapViewModel)
    }

    // Both observers sit outside the map content but act on the same camera state the map is bound
    // to.
    ObserveViewModelPosition(mapViewModel, cameraPositionState)
    ObserveCameraPosition(mapViewModel, cameraPositionState)
}

@Composable
private fun MapPins(
    mapViewModel: MapViewModel,
    scope: CoroutineScope,
    cameraPositionState: CameraPositionState,
) {
    val mapPinList: State<List<MapPinContent>> =
        mapViewModel.observeAsState(mapViewModel::pinList, mapViewModel.pinList)
    val context = LocalContext.current
    // Each drawable is decoded only once per composition lifetime rather than on every
    // recomposition. remember has no key, so a new context does not reload the bitmaps.
    val storePin = remember { loadBitmap(context, R.drawable.pin) }
    val groupPin = remember { loadBitmap(context, R.drawable.pin_group_map) }

    // Clicking a cluster returns true, which consumes the event and replaces the default behaviour
    // with the framing animation. Clicking a single item returns false, so the map's default
    // reaction still follows pinActionBlock.
    Clustering(
        items = mapPinList.value.map(::PelranexClusterItem),
        onClusterClick = { cluster ->
            scope.launch {
                // The bounds grow to cover every item in the cluster. For example, items at (1, 1)
                // and (2, 3) give a south-west corner of (1, 1) and a north-east corner of (2, 3),
                // and the camera then fits that box with 100 px padding.
                val bounds = LatLngBounds.builder().apply {
                    cluster.items.forEach { include(it.position) }
                }.build()
                cameraPositionState.animate(
                    update = CameraUpdateFactory.newLatLngBounds(
                        /* bounds = */ bounds,
                        /* padding = */ 100
                    )
                )
            }
            true
        },
        onClusterItemClick = {
            it.mapPinContent.pinActionBlock.invoke()
            false
        },
        onClusterItemInfoWindowClick = {
            it.mapPinContent.infoActionBlock.invoke()
        },
        clusterItemContent = {
            Image(
                bitmap = storePin,
                contentDescription = null,
            )
        },
        clusterContent = {
            Image(
                bitmap = groupPin,
                contentDescription = null,
            )
        },
    )
}

@Composable
private fun SearchMarker(mapViewModel: MapViewModel) {
    val searchMarker = mapViewModel.observeAsState(mapViewModel::searchMarker, mapViewModel.searchMarker)

    // A Marker is drawn only for a Value. Its MarkerState is built again on each recomposition
    // from the current coordinates, so the marker follows every new search result.
    when(val searchMarkerValue = searchMarker.value) {
        is SearchMarker.Value -> Marker(
            state = MarkerState(
                position = searchMarkerValue.mapCoordinates.getAsLatLng()
            ),
            icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_search_result_pin)
        )

        SearchMarker.NotSet -> {} //intentionally left blank
    }

}

private fun loadBitmap(context: Context, @DrawableRes resId: Int): ImageBitmap {
    val options =
        BitmapFactory.Options().apply {
            // ARGB_8888 keeps full colour and alpha, so the pins' transparent edges survive the
            // decode.
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
    return BitmapFactory.decodeResource(context.resources, resId, options).asImageBitmap()
}

@Composable
private fun ObserveViewModelPosition(
    mapViewModel: MapViewModel,
    cameraPositionState: CameraPositionState
) {
    val position = mapViewModel.observeAsState(mapViewModel::position, mapViewModel.position)

    //initial or smooth (animate) movement to the new position
    LaunchedEffect(position.value) {
        // A camera still at 0,0 is treated as not yet placed, so the first position jumps there
        // directly and later ones animate. Because the effect is keyed on the position, a new
        // position cancels a running animation and starts the next one.
        if (cameraPositionState.position.isOrigin()) {
            cameraPositionState.move(position.value.getAsCameraUpdate())
        } else {
            cameraPositionState.animate(position.value.getAsCameraUpdate())
        }
    }
}

@Composable
private fun ObserveCameraPosition(
    mapViewModel: MapViewModel,
    cameraPositionState: CameraPositionState
) {
    //report the camera position once a gesture or animated movement has stopped
    LaunchedEffect(cameraPositionState.isMoving) {
        // The effect restarts each time isMoving flips, and a restart during this pause cancels
        // the old run. Only a stop that follows a gesture or an API animation is reported; moves
        // with any other start reason are ignored.
        delay(100)
        val gesture =
            cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
        val animation =
            cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.API_ANIMATION

        if (!cameraPositionState.isMoving && (gesture || animation)) {
            mapViewModel.onPositionChanged(cameraPositionState.position.getAsMapPosition())
        }
    }
}

/**
 * Both conversions copy latitude and longitude unchanged, so a round trip keeps the same values.
 */
fun MapCoordinates.getAsLatLng(): LatLng = LatLng(latitude, longitude)
fun LatLng.getAsMapCoordinates(): MapCoordinates = MapCoordinates(latitude, longitude)

/**
 * Radius returns early with its own bounds update, while Zoom falls through to newCameraPosition.
 * For example, a latitude radius of 2 km and a longitude radius of 5 km give points 2000 m north
 * and south and 5000 m east and west. Padding 0 puts those points on the view's edges.
 */
fun MapPosition.getAsCameraUpdate(): CameraUpdate {
    val cameraPosition: CameraPosition = when (this) {
        // The bounds reach the latitude radius north and south of the centre and the longitude
        // radius east and west of it, so the camera frames that area.
        is MapPosition.Radius -> return CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().apply {
            include(SphericalUtil.computeOffset(coordinates.getAsLatLng(), latitudeRadiusInKm * 1000.0, 0.0))
            include(SphericalUtil.computeOffset(coordinates.getAsLatLng(), latitudeRadiusInKm * 1000.0, 180.0))
            include(SphericalUtil.computeOffset(coordinates.getAsLatLng(), longitudeRadiusInKm * 1000.0, 90.0))
            include(SphericalUtil.computeOffset(coordinates.getAsLatLng(), longitudeRadiusInKm * 1000.0, 270.0))
        }.build(), 0)
        is MapPosition.Zoom -> CameraPosition.fromLatLngZoom(coordinates.getAsLatLng(), zoomLevel)
    }
    return CameraUpdateFactory.newCameraPosition(cameraPosition)
}

/**
 * Only the target and zoom are kept; tilt and bearing are dropped. Any camera, including one
 * framed from a Radius, is therefore reported as a Zoom position.
 */
private fun CameraPosition.getAsMapPosition(): MapPosition = MapPosition.Zoom(target.getAsMapCoordinates(), zoom)

//a target at 0,0 is considered the origin
fun CameraPosition.isOrigin(): Boolean {
    // The comparison is exact, so a camera really centred on 0,0 also counts as the origin.
    return target.latitude == 0.0 && target.longitude == 0.0
}

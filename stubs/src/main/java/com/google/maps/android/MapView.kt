// Stand-in for awaitMap of Google's android-maps-utils-core (com.google.maps.android.MapViewKt), which
// maps-compose's GoogleMap calls and which no registry here serves: suspends until the MapView hands
// over its GoogleMap.
package com.google.maps.android

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun MapView.awaitMap(): GoogleMap = suspendCancellableCoroutine { continuation ->
    getMapAsync { map -> continuation.resume(map) }
}

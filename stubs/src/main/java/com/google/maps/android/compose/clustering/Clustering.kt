// Stand-in for maps-compose-utils' Clustering (com.google.maps.android:maps-compose-utils), which no
// registry here serves. Only what the app calls: items that lie closer together than about a fifth
// of a map tile at the current zoom are drawn as one cluster pin; the others as their own pins.
package com.google.maps.android.compose.clustering

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.algo.StaticCluster
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.currentCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import kotlin.math.abs
import kotlin.math.pow

/**
 * Groups items in input order: each joins the first cluster whose first item lies within radius in
 * both latitude and longitude (zoom 10: 360/1024/5 ≈ 0.07°), else starts one; lone items get their
 * own marker, larger clusters one at their mean position.
 */
@Composable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    onClusterClick: (Cluster<T>) -> Boolean = { false },
    onClusterItemClick: (T) -> Boolean = { false },
    onClusterItemInfoWindowClick: (T) -> Unit = {},
    clusterContent: @Composable ((Cluster<T>) -> Unit)? = null,
    clusterItemContent: @Composable ((T) -> Unit)? = null,
) {
    val zoom = currentCameraPositionState.position.zoom
    val radius = 360.0 / 2.0.pow(zoom.toDouble()) / 5
    val clusters = mutableListOf<StaticCluster<T>>()
    items.forEach { item ->
        val near = clusters.firstOrNull {
            abs(it.position.latitude - item.position.latitude) < radius &&
                abs(it.position.longitude - item.position.longitude) < radius
        }
        (near ?: StaticCluster<T>(item.position).also { clusters += it }).add(item)
    }
    clusters.forEach { cluster ->
        if (cluster.size == 1) {
            val item = cluster.items.first()
            MarkerComposable(
                item,
                state = rememberUpdatedMarkerState(item.position),
                title = item.title,
                snippet = item.snippet,
                onClick = { onClusterItemClick(item) },
                onInfoWindowClick = { onClusterItemInfoWindowClick(item) },
            ) { clusterItemContent?.invoke(item) }
        } else {
            val center = LatLng(
                cluster.items.map { it.position.latitude }.average(),
                cluster.items.map { it.position.longitude }.average()
            )
            MarkerComposable(
                cluster.items.size,
                center,
                state = rememberUpdatedMarkerState(center),
                onClick = { onClusterClick(cluster) },
            ) { clusterContent?.invoke(cluster) }
        }
    }
}

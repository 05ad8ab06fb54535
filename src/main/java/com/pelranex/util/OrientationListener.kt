/*
 * Turns raw device rotation readings into streams: the raw angle, a portrait/landscape state, and
 * a landscape-reversed flag. The object registers itself with the activity's lifecycle on
 * construction. It enables the sensor listener in onResume and disables it in onPause. Each
 * reading updates the behavior subjects in turn, and the public publishers drop repeated values.
 */
package com.pelranex.util

import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.view.OrientationEventListener
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.pelranex.BaseActivity
import com.pelranex.common.root.viewmodel.DeviceOrientation
import org.reactivestreams.Publisher

class OrientationListener(private val activity: BaseActivity) : DefaultLifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Holds the last known angle in degrees; unknown readings are never stored.
     */
    internal val rawOrientation: BehaviorSubject<Int> = Publishers.behaviorSubject()
    internal val internalCurrentOrientation: BehaviorSubject<DeviceOrientation> = Publishers.behaviorSubject()
    /**
     * Emits only when the orientation actually changes, even though the subject is set on every
     * sensor reading.
     */
    val currentOrientation: Publisher<DeviceOrientation> = internalCurrentOrientation.distinctUntilChanged()
    internal val internalIsOrientationLandscapeReversed: BehaviorSubject<Boolean> = Publishers.behaviorSubject()
    private val isOrientationLandscapeReversed: Publisher<Boolean> = internalIsOrientationLandscapeReversed.distinctUntilChanged()

    private val orientationEventListener: OrientationEventListener =
        object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // Skips readings where the orientation cannot be determined, so the subjects keep
                // their previous values.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }

                rawOrientation.value = orientation

                // Wider range while already reversed, so the state doesn't flicker at the boundary
                if (internalIsOrientationLandscapeReversed.value == true) {
                    // Hysteresis example: at 180 degrees the flag stays true if it was already
                    // true (180 is in 0..220), but stays false if it was false (180 is outside
                    // 0..140).
                    internalIsOrientationLandscapeReversed.value = orientation in 0..220

                } else {
                    internalIsOrientationLandscapeReversed.value = orientation in 0..140
                }

                // For example, 90 or 270 gives LANDSCAPE, while 10 or 300 gives PORTRAIT.
                if (orientation in 70..290) {
                    internalCurrentOrientation.value = DeviceOrientation.LANDSCAPE
                } else {
                    internalCurrentOrientation.value = DeviceOrientation.PORTRAIT
                }
            }
        }

    fun isOrientationLandscapeReversed(): Publisher<Boolean> =
        isOrientationLandscapeReversed

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Enables the listener only when the sensor can report orientation. While paused,
        // subscribers still see the last emitted values.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.disable()
        }
    }
}

/*
 * Checks DeviceServiceImpl under Robolectric. The device id must stay the same across new
 * instances and change once the app's shared preferences file is cleared. getNetworkType must
 * follow the connectivity state set through Robolectric shadows, and for cellular also the
 * telephony network type. Each assertion reads the state set just before it.
 */
package com.pelranex.services

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.pelranex.service.DeviceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device facts the app sends with its requests (device id, network type). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceServiceImplTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun deviceIdIsKeptAcrossInstancesUntilAppDataIsCleared() {
        // A second instance reads the same stored value and returns the same id.
        val first = DeviceServiceImpl(context).getDeviceId()
        assertEquals(first, DeviceServiceImpl(context).getDeviceId())

        // commit writes synchronously, so the next instance finds empty preferences and returns a
        // new id.
        context.getSharedPreferences("PELRANEX", Context.MODE_PRIVATE).edit().clear().commit()
        assertNotEquals(first, DeviceServiceImpl(context).getDeviceId())
    }

    @Test
    fun networkTypeFollowsTheActiveNetworksTransport() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val service = DeviceServiceImpl(context)
        // The shadowed connectivity manager starts with an active network, and its handle is
        // needed to attach capabilities.
        val network = connectivity.activeNetwork!!

        // With the default network inactive, the result is OFFLINE.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        assertEquals(DeviceService.NetworkType.OFFLINE, service.getNetworkType())

        shadowOf(connectivity).setDefaultNetworkActive(true)
        val both = ShadowNetworkCapabilities.newInstance()
        shadowOf(both).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // With both cellular and wifi transports the answer is WIFI, so wifi takes precedence over
        // cellular.
        shadowOf(both).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, both)
        assertEquals(DeviceService.NetworkType.WIFI, service.getNetworkType())

        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(network, cellular)
        // For a cellular-only network the generation comes from TelephonyManager, which is read
        // only after READ_PHONE_STATE is granted; LTE maps to FOUR_G and EDGE maps to TWO_G.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephony = shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        assertEquals(DeviceService.NetworkType.FOUR_G, service.getNetworkType())
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE)
        assertEquals(DeviceService.NetworkType.TWO_G, service.getNetworkType())
    }
}

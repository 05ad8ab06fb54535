/*
 * Reports device facts for DeviceService: the app version, the platform, the model, the OS
 * release, a persistent device id, a display scale, the network type and whether wallet passes can
 * be added. Most values are read on each call from Build, the display metrics or system services.
 * Only the device id is stored, in private shared preferences. Wallet availability is
 * asynchronous, so it is returned as an observable that is fed once the Pay client answers.
 */
package com.pelranex.services

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.pay.Pay
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHObservables
import com.pelranex.service.DeviceService
import com.pelranex.shared.DeviceUtil
import java.util.UUID

class DeviceServiceImpl(
    private val context: Context
) : DeviceService {

    companion object {
        private const val DEVICE_ID_KEY = "deviceId"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("PELRANEX", Context.MODE_PRIVATE)

    override fun getAppVersion(): String {
        // A null formatted version becomes an empty string.
        return DeviceUtil.getFormattedVersionNameAndCode(context) ?: ""
    }

    override fun getNativePlatform(): DeviceService.Platform {
        return DeviceService.Platform.ANDROID
    }

    override fun getApplicationStoreURI(): String {
        return "https://play.google.com/store/apps/details?id=com.ThriftyFoods.Thrifty_Foods"
    }

    override fun getDeviceId(): String {
        // The first call generates a random UUID, saves it asynchronously with apply and returns
        // it. Later calls read the saved value, so the id stays the same until the app's data is
        // cleared.
        return sharedPreferences.getString(DEVICE_ID_KEY, null) ?: run {
            UUID.randomUUID().toString()
                .also { sharedPreferences.edit().putString(DEVICE_ID_KEY, it).apply() }
        }
    }

    override fun getDeviceName(): String {
        return Build.MODEL
    }

    override fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun getDeviceMarketingName(): String {
        return getDeviceName()
    }

    override fun getScale(): Int {
        val displayDensityRatio = context.resources.displayMetrics.density
        // Maps density to a scale bucket: for example, 4.0 gives 3, 3.5 gives 2 and 2.0 gives 1.
        // Every density below 3 shares scale 1.
        return when {
            displayDensityRatio >= 4 -> 3
            displayDensityRatio >= 3 -> 2
            else -> 1
        }
    }

    override fun getNetworkType(): DeviceService.NetworkType {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network, or no capabilities for it, is reported as OFFLINE.
        val activeNetwork: Network = connectivityManager.activeNetwork ?: return DeviceService.NetworkType.OFFLINE
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return DeviceService.NetworkType.OFFLINE
        return when {
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transport reports
            // WIFI. Any transport other than Wi-Fi or cellular gives UNKNOWN.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> DeviceService.NetworkType.WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The radio technology decides the generation: NR is 5G and LTE is 4G. The HSPA,
                // UMTS, EVDO, eHRPD and TD-SCDMA types are 3G, and GPRS, EDGE, CDMA, 1xRTT, iDEN
                // and GSM are 2G. Any other type is UNKNOWN.
                when (telephonyManager.networkType) {
                    TelephonyManager.NETWORK_TYPE_NR -> DeviceService.NetworkType.FIVE_G
                    TelephonyManager.NETWORK_TYPE_LTE -> DeviceService.NetworkType.FOUR_G
                    TelephonyManager.NETWORK_TYPE_HSPAP -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_HSPA -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_HSDPA -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_HSUPA -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_UMTS -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_EVDO_0 -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_EVDO_B -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_EHRPD -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> DeviceService.NetworkType.THREE_G
                    TelephonyManager.NETWORK_TYPE_GPRS -> DeviceService.NetworkType.TWO_G
                    TelephonyManager.NETWORK_TYPE_EDGE -> DeviceService.NetworkType.TWO_G
                    TelephonyManager.NETWORK_TYPE_CDMA -> DeviceService.NetworkType.TWO_G
                    TelephonyManager.NETWORK_TYPE_1xRTT -> DeviceService.NetworkType.TWO_G
                    TelephonyManager.NETWORK_TYPE_IDEN -> DeviceService.NetworkType.TWO_G
                    TelephonyManager.NETWORK_TYPE_GSM -> DeviceService.NetworkType.TWO_G
                    else -> DeviceService.NetworkType.UNKNOWN
                }
            }
            else -> DeviceService.NetworkType.UNKNOWN
        }
    }

    override fun isLoyaltyCardAvailableOnRotation(): Boolean {
        // True exactly when DeviceUtil does not classify the device as a tablet.
        return !DeviceUtil.isTablet(context)
    }

    override fun canAddWalletPasses(): SCRATCHObservable<Boolean> {
        // The subject is returned at once, before the Pay task completes. It receives one value
        // later: the availability result on success, or false when the check fails.
        val behaviorSubject = SCRATCHObservables.behaviorSubject<Boolean>()
        Pay.getClient(context)
                .getPayApiAvailabilityStatus(3)
                .addOnSuccessListener {
                    // 0 means the Pay API is available
                    behaviorSubject.notifyEvent(it == 0)
                }
                .addOnFailureListener {
                    behaviorSubject.notifyEvent(false)
                }
        return behaviorSubject
    }

    override fun canSendMail(): Boolean {
        return true
    }
}

/*
 * Watches the HTTP responses it is handed and turns them into a shared status flow. diagnoseData
 * sends 2xx responses to diagnoseSuccess. For any other code it builds an OvertureError, passes it
 * to diagnoseFailure and then throws it. Failures raise the status either at once (502, or 403 on
 * an anonymous API) or after five bad auth tokens or five consecutive unknown errors. Successes
 * bring most problem statuses back to GOOD.
 */
package com.pelranex.common.diagnostic

import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.service.CrashReportingServiceV2
import io.ktor.http.HttpStatusCode
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
class OvertureServerStatusRepositoryImpl(
    private val crashReportingServiceV2: CrashReportingServiceV2,
    private val timerFactory: TimerFactory,
    coroutineFactory: CoroutineFactory
) : OvertureServerStatusRepository {

    /**
     * Starts at GOOD. As a StateFlow it emits only when the value changes, so assigning the same
     * status again produces no new emission or log line.
     */
    private val overtureStatus = MutableStateFlow(OvertureStatus.GOOD)

    override fun getOvertureStatus(): Flow<OvertureStatus> = overtureStatus

    /**
     * Reset to zero by the one-minute timer, or by a success on a login URL while the status is
     * NEED_LOGOUT_LOGIN.
     */
    private var badAuthTokenCount = 0
    /**
     * Counts unknown errors since the last 2xx response; any success zeroes it.
     */
    private var consecutiveUnknownErrorCount = 0

    private var resetBadAuthTokenTimer: Timer? = null

    /**
     * Logs each distinct status to crash reporting for as long as the background scope lives.
     */
    init {
        coroutineFactory.buildBackgroundCoroutineScope().launch {
            overtureStatus.collect {
                crashReportingServiceV2.log("OvertureStatus $it")
            }
        }
    }

    override fun diagnoseData(overtureHttpData: OvertureHttpData) {
        // Any code outside 200..299, such as 302 or 404, counts as a failure. The status is
        // updated before the error reaches the caller.
        if (overtureHttpData.httpStatusCode.value !in 200..299) {
            val error = overtureHttpData.toError().also {
                diagnoseFailure(it)
            }
            throw error
        }
        diagnoseSuccess(overtureHttpData)
    }

    private fun diagnoseSuccess(overtureHttpData: OvertureHttpData) {
        // reset the count of consecutive unknown errors
        consecutiveUnknownErrorCount = 0

        // NEED_LOGOUT_LOGIN clears only when the success came from a guest token or authorize URL;
        // a success anywhere else leaves it set.
        when (overtureStatus.value) {
            OvertureStatus.NEED_LOGOUT_LOGIN -> {
                if (isUrlThatSolveLogoutLoginProblem(overtureHttpData.url)) {
                    badAuthTokenCount = 0
                    overtureStatus.value = OvertureStatus.GOOD
                }
            }

            OvertureStatus.SERVER_DOWN, OvertureStatus.OUTSIDE_OF_CANADA, OvertureStatus.UNKNOWN_PROBLEM -> {
                overtureStatus.value = OvertureStatus.GOOD
            }

            else -> Unit
        }
    }

    private fun diagnoseFailure(overtureError: OvertureError) {
        // A null result means the status stays as it is. With the threshold at 5, the fifth bad
        // token, each arriving within a minute of the previous one, gives NEED_LOGOUT_LOGIN.
        val newStatus = when (overtureError) {
            is OvertureError.BadAuthToken ->
                if (incrementBadAuthTokenCount() >= BAD_AUTH_TOKEN_THRESHOLD) {
                    OvertureStatus.NEED_LOGOUT_LOGIN
                } else {
                    null
                }

            is OvertureError.NotFound -> {
                // not treated as a status change
                null
            }

            is OvertureError.ServersAreDown ->
                OvertureStatus.SERVER_DOWN

            is OvertureError.Unknown -> {
                // The fifth unknown error in a row with no success between gives UNKNOWN_PROBLEM,
                // and later ones keep it.
                ++consecutiveUnknownErrorCount
                if (consecutiveUnknownErrorCount >= CONSECUTIVE_UNKNOWN_ERROR_THRESHOLD) {
                    OvertureStatus.UNKNOWN_PROBLEM
                } else {
                    null
                }
            }

            is OvertureError.OutsideOfCanada ->
                OvertureStatus.OUTSIDE_OF_CANADA
        }

        overtureStatus.value = newStatus ?: overtureStatus.value
    }

    /**
     * 403 maps to OutsideOfCanada for anonymous APIs and to BadAuthToken otherwise. 502 maps to
     * ServersAreDown. Only the Unknown fallback is reported as a non-fatal.
     */
    private fun OvertureHttpData.toError() = when (httpStatusCode) {
        HttpStatusCode.Forbidden -> if (isAnonymousApi) {
            OvertureError.OutsideOfCanada(this)
        } else {
            OvertureError.BadAuthToken(this)
        }

        HttpStatusCode.BadGateway -> OvertureError.ServersAreDown(this)

        HttpStatusCode.NotFound -> OvertureError.NotFound(this)

        else -> OvertureError.Unknown(this).also {
            crashReportingServiceV2.logNonFatal(it)
        }
    }

    /**
     * Uses a substring match, so any URL containing either entry counts, whatever its host or
     * query.
     */
    private fun isUrlThatSolveLogoutLoginProblem(url: String) =
        URL_FIX_LOGOUT_LOGIN.any { url.contains(it) }

    private fun incrementBadAuthTokenCount(): Int {
        // Cancelling the previous timer makes the window slide: the count resets one minute after
        // the latest bad token, not the first.
        resetBadAuthTokenTimer?.cancel()
        // the count is reset if no bad auth token is seen for one minute
        resetBadAuthTokenTimer = timerFactory.single(1.toDuration(DurationUnit.MINUTES)) {
            badAuthTokenCount = 0
        }
        // Returns the count after incrementing, so the first error returns 1.
        return ++badAuthTokenCount
    }

    companion object {
        const val BAD_AUTH_TOKEN_THRESHOLD = 5
        const val CONSECUTIVE_UNKNOWN_ERROR_THRESHOLD = 5
        val URL_FIX_LOGOUT_LOGIN = listOf("token/customer/guest", "authorize?")
    }
}

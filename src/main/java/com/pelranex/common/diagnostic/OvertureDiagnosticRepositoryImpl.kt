/*
 * Calls the anonymous diagnostic endpoint and compares the time the server reports with the local
 * clock. The check fails when the two differ by more than one hour in either direction. Any
 * exception from the call or the parsing is logged and mapped to a result. Coroutine cancellation
 * becomes FLOW_CANCELLED, OutsideOfCanada gets its own result, and everything else becomes
 * FAILURE_UNKNOWN.
 */
package com.pelranex.common.diagnostic

import com.pelranex.common.Constants
import com.pelranex.common.bootstrap.bootStateLog
import com.pelranex.common.http.overture.OvertureAnonymousApi
import com.pelranex.common.service.TimeProviderTz
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.format
import com.soywiz.klock.parse
import java.util.concurrent.CancellationException
import org.koin.core.annotation.Single

@Single
public class OvertureDiagnosticRepositoryImpl(
    private val overtureAnonymousApi: OvertureAnonymousApi,
    private val timeProviderTz: TimeProviderTz,
) : OvertureDiagnosticRepository {
    public override suspend fun performDiagnostic(): DiagnosticResult = try {
        val response = overtureAnonymousApi.diagnostic()
        val localTimeUtc = timeProviderTz.now().utc
        // The server string carries its own offset; taking utc gives the parsed instant rather
        // than the wall-clock fields.
        val serverTimeUtc = dateFormat.parse(response.serverDateTime).utc
        // The span runs from local to server time, so a server clock 90 minutes ahead gives plus
        // 1h30m and breaks the upper bound.
        val timeDiff = DateTimeRange(localTimeUtc, serverTimeUtc).span

        if (timeDiff < hourToleranceNegative || hourTolerance < timeDiff) {
            bootStateLog("Server and local time mismatch")
            bootStateLog("   Server time: ${response.serverDateTime}")
            // The local time is read again here, so the logged value can differ slightly from the
            // one that was compared.
            bootStateLog("    Local time: ${dateFormat.format(timeProviderTz.now().utc)}")
            DiagnosticResult.FAILURE_DATE_MISMATCH
        } else {
            DiagnosticResult.SUCCESS
        }
    } catch (throwable: Throwable) {
        bootStateLog("Diagnostic failed", throwable)
        when (throwable) {
            is CancellationException ->
                DiagnosticResult.FLOW_CANCELLED

            is OvertureError.OutsideOfCanada ->
                DiagnosticResult.FAILURE_OUTSIDE_OF_CANADA

            else ->
                DiagnosticResult.FAILURE_UNKNOWN
        }
    }

    private companion object {
        private val dateFormat = DateFormat(Constants.ISO_8601_FORMAT)
        private val hourTolerance = DateTimeSpan(hours = 1)
        private val hourToleranceNegative = DateTimeSpan(hours = -1)
    }
}

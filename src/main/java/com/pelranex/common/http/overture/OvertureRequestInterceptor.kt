/*
 * Lets a problem type chosen in the admin panel stand in for the real server on any Ktor client
 * this interceptor is installed on. setupInterception registers it on a client's HttpSend plugin
 * with a fixed anonymous flag, so every request passes through intercept. intercept either skips
 * the network and reports the request with the simulated status, or sends the real request and
 * reports the resulting call's URL, method and status. Both paths hand their data to the status
 * repository. IOExceptions raised while sending become NoNetworkException.
 */
package com.pelranex.common.http.overture

import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.admin.repository.OvertureProblemType
import com.pelranex.common.diagnostic.OvertureHttpData
import com.pelranex.common.diagnostic.OvertureServerStatusRepository
import com.pelranex.common.http.errors.HttpError
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpStatusCode
import java.io.IOException
import org.koin.core.annotation.Single

@Single
class OvertureRequestInterceptor(
    private val adminPanelRepository: AdminPanelRepository,
    private val statusRepository: OvertureServerStatusRepository,
) {
    suspend fun intercept(
        sender: Sender,
        builder: HttpRequestBuilder,
        isAnonymousApi: Boolean,
    ): HttpClientCall {
        suspend fun ktorCall() =
            try {
                sender.execute(builder)
            } catch (e: IOException) {
                throw HttpError.NoNetworkException(e.message)
            }

        // takeIf turns a problem that does not fit this kind of API into null, so the real request
        // runs; for example, NEED_LOGIN_LOGOUT_403 on an anonymous client gives null.
        val problemBeingTested = adminPanelRepository.getOvertureProblemType().takeIf { it.applicable(isAnonymousApi) }

        // Because && short-circuits, applyOvertureProblem is asked only when an applicable problem
        // is set.
        return if (problemBeingTested != null && adminPanelRepository.applyOvertureProblem()) {
            statusRepository.diagnoseData(toHttpDataFromBuilder(problemBeingTested.statusCode, builder, isAnonymousApi))
            // If diagnoseData returns, error() throws IllegalStateException, so this branch never
            // yields a call.
            error("diagnosticRepository should have thrown")
        } else {
            // The real call is returned unchanged after it is reported; an exception from
            // diagnoseData propagates instead of the call.
            ktorCall().also {
                statusRepository.diagnoseData(toHttpDataFromCall(it, isAnonymousApi))
            }
        }
    }

    /**
     * No call exists on the simulated path, so the URL is built from the builder and the status
     * comes from the problem type.
     */
    private fun toHttpDataFromBuilder(
        httpStatusCode: HttpStatusCode,
        builder: HttpRequestBuilder,
        isAnonymousApi: Boolean,
    ) = OvertureHttpData(
        url = builder.url.build().toString(),
        method = builder.method,
        httpStatusCode = httpStatusCode,
        isAnonymousApi = isAnonymousApi,
    )

    private fun toHttpDataFromCall(
        call: HttpClientCall,
        isAnonymousApi: Boolean,
    ) = OvertureHttpData(
        url = call.request.url.toString(),
        method = call.request.method,
        httpStatusCode = call.response.status,
        isAnonymousApi = isAnonymousApi,
    )

    /**
     * The server errors apply to both kinds of API, the login 403 only to authenticated ones, and
     * the outside-of-Canada 403 only to anonymous ones; the when has no else branch.
     */
    private fun OvertureProblemType.applicable(isAnonymousApi: Boolean) =
        when (this) {
            OvertureProblemType.SERVER_DOWN_502,
            OvertureProblemType.UNKNOWN_SERVER_PROBLEM_500,
            -> true
            OvertureProblemType.NEED_LOGIN_LOGOUT_403 -> !isAnonymousApi
            OvertureProblemType.OUTSIDE_OF_CANADA_403 -> isAnonymousApi
        }

    /**
     * Both 403 problem types map to the same Forbidden status, so only the applicability rule
     * above tells them apart.
     */
    private val OvertureProblemType.statusCode: HttpStatusCode
        get() =
            when (this) {
                OvertureProblemType.NEED_LOGIN_LOGOUT_403,
                OvertureProblemType.OUTSIDE_OF_CANADA_403,
                -> HttpStatusCode.Forbidden
                OvertureProblemType.SERVER_DOWN_502 -> HttpStatusCode.BadGateway
                OvertureProblemType.UNKNOWN_SERVER_PROBLEM_500 -> HttpStatusCode.InternalServerError
            }

    companion object {
        fun setupInterception(
            httpClient: HttpClient,
            interceptor: OvertureRequestInterceptor,
            isAnonymousApi: Boolean,
        ) {
            // Inside the HttpSend interceptor lambda, this is the Sender that intercept later uses
            // to execute the real request.
            httpClient.plugin(HttpSend).intercept { builder ->
                interceptor.intercept(
                    this,
                    builder,
                    isAnonymousApi,
                )
            }
        }
    }
}

/*
 * Runs the app's boot as a state machine and publishes each state through one shared flow. Steps
 * always run in the order fetching configuration, validating authentication, waiting for core
 * readiness, then Booted. Each step returns a SequenceResult that executeAndGetNextBootSequence
 * turns into the next step, a Retry or a Session error. A Retry waits, may log, then re-runs the
 * failed step until its retry budget runs out. A Session error logs the user out, clears the
 * access token and restarts from configuration with logoutPerformed set, which is carried through
 * to Booted.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.filter
import com.pelranex.common.authentication.AuthenticationOperationResult
import com.pelranex.common.authentication.OvertureAccessToken
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.bridge.InitializationServiceBridge
import com.pelranex.common.config.BootConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.diagnostic.OvertureError
import com.pelranex.common.extensions.filterNotPending
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.errors.HttpError
import com.pelranex.common.service.CrashReportingServiceV2
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withTimeout
import org.koin.core.annotation.Single

@Single
class BootStateUseCaseImpl(
    private val bootConfigurationRepository: BootConfigurationRepository,
    private val overtureAuthenticationRepository: OvertureAuthenticationRepository,
    private val crashReportingService: CrashReportingServiceV2,
    coroutineFactory: CoroutineFactory,
    private val initializationServiceBridge: InitializationServiceBridge,
    private val overtureAccessTokenRepository: OvertureAccessTokenRepository,
    private val gigyaRepository: GigyaRepository,
) : BootStateUseCase {

    companion object {
        /**
         * Pause before each retry so that a step failing at once is not re-run in a tight loop.
         */
        private val errorRetryDelay: Duration = 250.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Hosts the upstream of bootState while it is shared.
     */
    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    override val bootState: Flow<BootState> =
        flow {
            var state: BootState = BootState.Booting.FetchingConfigurationFile()

            // Every non-final state is emitted before it is handled, so subscribers see each step
            // and error in order. The final Booted state is emitted once, after the loop.
            while (state !is BootState.Booted) {
                emit(state)

                state = when (state) {
                    is BootState.Booting -> handleBootingState(state)
                    is BootState.Error.Retry -> handleRetryState(state)
                    is BootState.Error.Session -> handleSessionErrorAndReboot()
                    is BootState.Booted -> state
                }
            }

            emit(state)
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    private suspend fun handleBootingState(state: BootState.Booting): BootState {
        return executeAndGetNextBootSequence(state) {
            when (state) {
                is BootState.Booting.FetchingConfigurationFile -> {
                    fetchConfigurationFile()
                }
                is BootState.Booting.ValidatingOvertureAuthentication -> validateOvertureAuthentication()
                is BootState.Booting.WaitingForCoreReadiness -> waitForCoreReadiness()
            }
        }
    }

    private suspend fun handleRetryState(state: BootState.Error.Retry): BootState {
        delay(errorRetryDelay)

        // NO_INTERNET is not logged, so that network loss does not flood crash reports.
        if (state.cause.isErrorWeReport()) {
            crashReportingService.log("App state error: $state")
        }

        // The budget is checked before re-running. Once numberOfExecution reaches allowedRetry
        // (for example 3 of 3), the retry turns into a Session error, which forces a logout and a
        // full reboot.
        if (state.failedSequence.numberOfExecution >= state.failedSequence.allowedRetry) {
            return BootState.Error.Session
        }

        return executeAndGetNextBootSequence(state.failedSequence) {
            when (state.failedSequence) {
                is BootState.Booting.FetchingConfigurationFile -> fetchConfigurationFile()
                is BootState.Booting.ValidatingOvertureAuthentication -> validateOvertureAuthentication()
                is BootState.Booting.WaitingForCoreReadiness -> waitForCoreReadiness()
            }
        }
    }

    /**
     * Clears both the Gigya session and the stored access token before restarting, so the next
     * authentication step starts without the old session.
     */
    private suspend fun handleSessionErrorAndReboot(): BootState {
        gigyaRepository.logout()
        overtureAccessTokenRepository.setAccessToken(accessToken = OvertureAccessToken.NotSet)
        return BootState.Booting.FetchingConfigurationFile(logoutPerformed = true)
    }

    private suspend fun executeAndGetNextBootSequence(
        currentSequence: BootState.Booting,
        action: suspend () -> SequenceResult,
    ): BootState {
        return when (val result = action()) {
            is SequenceResult.Success -> createNextSequence(currentSequence)
            is SequenceResult.Error -> when (result.cause) {
                // Session errors skip the retry path and go straight to logout and reboot.
                BootStateErrorCause.OVERTURE_SESSION_ERROR -> {
                    BootState.Error.Session
                }
                BootStateErrorCause.NO_INTERNET -> {
                    // Keeps the same sequence object rather than the copy made by copyForRetry, so
                    // the retry limit check sees an unchanged numberOfExecution.
                    BootState.Error.Retry(
                        failedSequence = currentSequence,
                        cause = result.cause,
                    )
                }
                else -> {
                    // Other causes retry with the copy made by copyForRetry, and the budget check
                    // in handleRetryState compares that copy's count with its limit.
                    BootState.Error.Retry(
                        failedSequence = currentSequence.copyForRetry(),
                        cause = result.cause,
                    )
                }
            }
        }
    }

    /**
     * Each step copies logoutPerformed into the next one, so Booted reports whether a reboot
     * logout happened anywhere in this run.
     */
    private fun createNextSequence(currentSequence: BootState.Booting): BootState {
        return when (currentSequence) {
            is BootState.Booting.FetchingConfigurationFile -> {
                BootState.Booting.ValidatingOvertureAuthentication(logoutPerformed = currentSequence.logoutPerformed)
            }

            is BootState.Booting.ValidatingOvertureAuthentication -> {
                BootState.Booting.WaitingForCoreReadiness(logoutPerformed = currentSequence.logoutPerformed)
            }

            is BootState.Booting.WaitingForCoreReadiness -> {
                BootState.Booted(logoutPerformed = currentSequence.logoutPerformed)
            }
        }
    }

    private fun BootStateErrorCause.isErrorWeReport(): Boolean {
        // Written without an else branch, so adding a BootStateErrorCause forces a decision here
        // about whether it is reported.
        return when (this) {
            BootStateErrorCause.OVERTURE_SESSION_ERROR,
            BootStateErrorCause.PROBLEM_GETTING_BOOT_CONFIGURATION,
            BootStateErrorCause.OVERTURE_BLOCKED_OUTSIDE_OF_CANADA,
            BootStateErrorCause.OVERTURE_UNKNOWN_ERROR,
            -> true

            BootStateErrorCause.NO_INTERNET -> false
        }
    }

    private suspend fun fetchConfigurationFile(): SequenceResult {
        // filterNotPending makes first() suspend until the configuration is no longer pending.
        // Only an Error state fails the step, and any other settled state counts as success.
        return if (bootConfigurationRepository.bootConfiguration.filterNotPending().first() is DataState.Error) {
            SequenceResult.Error(cause = BootStateErrorCause.PROBLEM_GETTING_BOOT_CONFIGURATION)
        } else {
            SequenceResult.Success
        }
    }

    private suspend fun validateOvertureAuthentication(): SequenceResult {
        // Takes the first authentication state the repository emits and does not wait for a later
        // one.
        return when (val result = overtureAuthenticationRepository.authenticationOperationState.first()) {
            is AuthenticationOperationResult.Success -> {
                SequenceResult.Success
            }

            is AuthenticationOperationResult.Error -> {
                val cause = result.cause
                when {
                    cause is HttpError.NoNetworkException -> {
                        SequenceResult.Error(cause = BootStateErrorCause.NO_INTERNET)
                    }

                    cause is OvertureError && cause is OvertureError.OutsideOfCanada -> {
                        SequenceResult.Error(cause = BootStateErrorCause.OVERTURE_BLOCKED_OUTSIDE_OF_CANADA)
                    }

                    cause is OvertureError && cause is OvertureError.BadAuthToken -> {
                        SequenceResult.Error(cause = BootStateErrorCause.OVERTURE_SESSION_ERROR)
                    }
                    else -> SequenceResult.Success
                }
            }
        }
    }

    private suspend fun waitForCoreReadiness(): SequenceResult {
        return try {
            // Gives the core 10 seconds to leave PENDING. withTimeout throws
            // TimeoutCancellationException when the time runs out, and the catch below turns it
            // into a step error instead of cancelling the boot flow.
            withTimeout(10_000) {
                // A reactive stream is filtered here, and awaitFirst suspends until the first
                // state that is not PENDING.
                val state = initializationServiceBridge.coreInitializationState().filter { state ->
                    state != InitializationServiceBridge.CoreInitializationState.PENDING
                }.awaitFirst()

                // READY passes. UNAUTHORIZED is treated like a bad session, which leads to a
                // logout and reboot. Any other settled state becomes an unknown error that is
                // retried.
                when (state) {
                    InitializationServiceBridge.CoreInitializationState.READY -> {
                        SequenceResult.Success
                    }
                    InitializationServiceBridge.CoreInitializationState.UNAUTHORIZED -> {
                        SequenceResult.Error(BootStateErrorCause.OVERTURE_SESSION_ERROR)
                    }
                    else -> {
                        SequenceResult.Error(BootStateErrorCause.OVERTURE_UNKNOWN_ERROR)
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // The core did not leave the pending state in time
            SequenceResult.Error(BootStateErrorCause.OVERTURE_UNKNOWN_ERROR)
        }
    }

    /**
     * The outcome of one boot step. Error carries the cause that executeAndGetNextBootSequence
     * uses to pick between a retry and a session reboot.
     */
    internal sealed class SequenceResult {
        data object Success : SequenceResult()

        data class Error(
            val cause: BootStateErrorCause,
        ) : SequenceResult()
    }
}

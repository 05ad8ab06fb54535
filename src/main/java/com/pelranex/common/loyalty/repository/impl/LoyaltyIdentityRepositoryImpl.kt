/*
 * Publishes the signed-in user's loyalty identity and loyalty account status as reactive streams,
 * and wraps the loyalty API actions (link, unlink, verify code, resend code, card status check) as
 * promises. Both streams restart when refreshTrigger emits, and each pairs the current Gigya user
 * with the admin panel's loyalty settings, which can override the link state, the points balance
 * or the account status. The identity stream uses the user's loyalty fields to either answer at
 * once or read the member record from the data source, then maps that read's Data, Error and
 * Pending states to LoyaltyIdentity states. Failed linking clears the Gigya loyalty data and
 * refreshes, and successful code verification reloads the Gigya user, so the streams pick up the
 * new profile.
 */
package com.pelranex.common.loyalty.repository.impl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.GigyaUserUpdateData
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.loyalty.http.model.LoyaltySynergyGetMemberResponse
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.model.LoyaltyError
import com.pelranex.common.loyalty.model.LoyaltyErrorType
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.repository.datasource.LoyaltyIdentityDataSource
import com.pelranex.common.loyalty.repository.datasource.LoyaltyIdentityRequest
import com.pelranex.common.loyalty.synergy.LoyaltyIdentitySynergyApi
import com.pelranex.common.loyalty.synergy.loyaltyApiErrorResponse
import com.pelranex.common.model.gigya.CommonGigyaUser
import kotlin.math.floor
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Registered as a single Koin instance, so the container holds one refreshTrigger and one shared
 * identity stream.
 */
@Single
internal class LoyaltyIdentityRepositoryImpl(
    private val loyaltySynergyApi: LoyaltyIdentitySynergyApi,
    private val loyaltyIdentityDataSource: LoyaltyIdentityDataSource,
    private val adminPanelRepository: AdminPanelRepository,
    private val gigyaRepository: GigyaRepository,
    coroutineFactory: CoroutineFactory
) : LoyaltyIdentityRepository {

    /**
     * Background scope for the Gigya profile updates, both the promise-returning ones and the
     * fire-and-forget reset.
     */
    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    /**
     * Seeded with true so both streams start as soon as they are subscribed; each emission makes
     * the switchMaps below drop their current inner chains and build new ones.
     */
    private val refreshTrigger = Publishers.behaviorSubject(true)
    /**
     * distinctUntilChanged drops equal consecutive states, and shared lets all subscribers share
     * one upstream chain instead of each starting its own reads.
     */
    override val loyaltyIdentity: Publisher<DataState<LoyaltyIdentity, Throwable>> =
        refreshTrigger.switchMap {
            // safeCombine pairs the latest user with the latest loyalty settings, so a change to
            // either runs the decision below again, and switchMap cancels any data source read
            // still in progress.
            gigyaRepository.user().asPublisher().safeCombine(adminPanelRepository.getAdminPanel().map { it.loyalty }).switchMap { (user, loyalty) ->
                when (user) {
                    is CommonGigyaUser.Value -> {
                        // With the link override on, no API read happens: the user is shown as
                        // linked, using a fixed member response (name from the user's first and
                        // last name, 1000 points, 10 dollars). The points balance can still be
                        // overridden separately.
                        if (loyalty.overrideLoyaltyLinkStatus) {
                            just(
                                stateDataData(
                                    buildLoyaltyIdentityValue(
                                        user,
                                        buildOverridenIdentityResponse(user),
                                        loyalty.overrideLoyaltyPointsBalance,
                                        loyalty.loyaltyPointsBalance
                                    )
                                )
                            )
                        } else when (val gigyaLoyalty = user.loyalty) {
                            // A user without a loyalty block counts as having no linked card.
                            null -> just(stateDataData(LoyaltyIdentity.NotLinked))
                            else -> when (gigyaLoyalty.cardNumber.isNullOrEmpty()) {
                                // A null card number and an empty card number are both treated as
                                // not linked.
                                true -> just(stateDataData(LoyaltyIdentity.NotLinked))
                                else -> when (gigyaLoyalty.linkedStatus) {
                                    // Only an explicit false linkedStatus gives NotVerified
                                    // without a read; every other linkedStatus value goes on to
                                    // fetch the member record.
                                    false -> just(
                                        stateDataData(
                                            LoyaltyIdentity.NotVerified(
                                                gigyaLoyalty.cardNumber
                                            )
                                        )
                                    )
                                    else -> loyaltyIdentityDataSource.read(
                                        LoyaltyIdentityRequest(
                                            user.identifier
                                        )
                                    )
                                        .distinctUntilChanged()
                                        .map { dataState ->
                                            val loyaltyIdentityValue =
                                                dataState.value()?.value?.let {
                                                    // Built from any value the state carries, so Pending
                                                    // and Error states that still hold an earlier member
                                                    // record keep showing it.
                                                    buildLoyaltyIdentityValue(
                                                        user,
                                                        it,
                                                        loyalty.overrideLoyaltyPointsBalance,
                                                        loyalty.loyaltyPointsBalance
                                                    )
                                                }
                                            // A Data state with no value becomes an error with a
                                            // bare Throwable, so callers never get Data without an
                                            // identity.
                                            when (dataState) {
                                                is DataState.Data -> when (loyaltyIdentityValue) {
                                                    null -> stateDataError(Throwable(), null)
                                                    else -> stateDataData(loyaltyIdentityValue)
                                                }
                                                is DataState.Error -> {
                                                    // The business error is read from the API error
                                                    // response; if no response can be parsed, it falls
                                                    // back to UNKNOWN.
                                                    val businessError =
                                                        dataState.error.loyaltyApiErrorResponse()?.businessError
                                                            ?: LoyaltyErrorType.UNKNOWN
                                                    // When there is an earlier value, the error is
                                                    // hidden and that value stays on screen. When there
                                                    // is none, a known business error shows the card as
                                                    // NotVerified, and only UNKNOWN reaches the
                                                    // subscriber as an error.
                                                    when (loyaltyIdentityValue) {
                                                        null -> when (businessError) {
                                                            LoyaltyErrorType.UNKNOWN -> stateDataError(
                                                                dataState.error,
                                                                null
                                                            )
                                                            else -> stateDataData(
                                                                LoyaltyIdentity.NotVerified(
                                                                    gigyaLoyalty.cardNumber
                                                                )
                                                            )
                                                        }
                                                        else -> stateDataData(
                                                            loyaltyIdentityValue
                                                        )
                                                    }
                                                }
                                                is DataState.Pending -> stateDataPending(
                                                    loyaltyIdentityValue
                                                )
                                            }
                                        }
                                }
                            }
                        }
                    }
                    is CommonGigyaUser.NotSet -> just(stateDataData(LoyaltyIdentity.NotLoggedIn))
                }
            }
        }.distinctUntilChanged().shared()

    /**
     * Unlike loyaltyIdentity, this stream is neither shared nor filtered for duplicates, so each
     * subscriber runs its own chain.
     */
    override val accountStatus: Publisher<LoyaltyAccountStatus> =
        refreshTrigger.switchMap {
            gigyaRepository.user().asPublisher().safeCombine(adminPanelRepository.getAdminPanel().map { it.loyalty })
                .map { (user, loyalty) ->
                    if (loyalty.overrideLoyaltyAccountStatus) {
                        // Enum valueOf throws IllegalArgumentException unless the admin panel
                        // string matches a constant name exactly.
                        LoyaltyAccountStatus.valueOf(loyalty.loyaltyAccountStatus)
                    } else {
                        when (user) {
                            is CommonGigyaUser.Value -> {
                                // Passes null when the user has no loyalty block;
                                // LoyaltyAccountStatus.of decides what that maps to.
                                LoyaltyAccountStatus.of(user.loyalty?.enrollmentStatus)
                            }
                            else -> LoyaltyAccountStatus.DEFAULT
                        }

                    }
                }
        }

    //region helpers
    private fun buildLoyaltyIdentityValue(
        gigyaUser: CommonGigyaUser.Value,
        response: LoyaltySynergyGetMemberResponse,
        overridePointsBalance: Boolean,
        overriddenPointsBalance: Int
    ): LoyaltyIdentity.Value {
        // Identity comes from the Gigya user and all other fields from the member response, except
        // that with overridePointsBalance the four point-related fields are computed from
        // overriddenPointsBalance. Example: 2750 gives pointsBalance 2750, dollarValue 20,
        // nextThreshold 30 and pointsToNextThreshold 250.
        return LoyaltyIdentity.Value(
            gigyaId = gigyaUser.identifier,
            pointsBalance = if (overridePointsBalance) overriddenPointsBalance else response.pointBalance,
            fullName = response.fullName,
            cardNumber = response.cardNumber,
            accountNumber = response.digitalBarCode,
            dollarValue = if (overridePointsBalance) {
                overriddenPointsBalance.dollarValue()
            } else {
                response.dollarValue
            },
            nextThreshold = if (overridePointsBalance) {
                // Adds 10 dollars, the value of one more 1000-point block at 100 points per
                // dollar. Example: 2750 gives 20 + 10 = 30.
                overriddenPointsBalance.dollarValue() + 10
            } else {
                response.nextThreshold
            },
            pointsToNextThreshold = if (overridePointsBalance) {
                // Points left until the next multiple of 1000. An exact multiple such as 3000
                // gives 1000, not 0.
                overriddenPointsBalance.ceilPointsValue() - overriddenPointsBalance
            } else {
                response.pointsToNextThreshold
            },
            firstName = gigyaUser.firstName,
            lastName = gigyaUser.lastName
        )
    }

    /**
     * Only whole 1000-point blocks count. Example: 1999 floors to 1000, which gives 10.
     */
    private fun Int.dollarValue(): Int {
        return floorPointsValue() / 100
    }

    private fun Int.floorPointsValue(): Int {
        // Goes through a Double so that negative values round down: -1 becomes -1000, while 2750
        // becomes 2000.
        return floor(this.toDouble() / 1000).toInt() * 1000
    }

    private fun Int.ceilPointsValue(): Int {
        // Always exactly 1000 above the floor, even when the value is already a multiple of 1000.
        return floorPointsValue() + 1000
    }
    //endregion

    //region actions
    override fun addLoyaltyCardToAccount(
        cardNumber: String,
        loyaltyAccountStatus: LoyaltyAccountStatus
    ) = coroutineScope.launchAsPromise {
        // Writes the card and status into the Gigya profile; the promise settles when this
        // coroutine finishes.
        gigyaRepository.updateUser(
            GigyaUserUpdateData.Loyalty(
                cardNumber,
                LoyaltyAccountStatus.of(loyaltyAccountStatus)
            )
        )
    }

    /**
     * The refresh runs only after the reset has finished, so the streams re-read the cleared
     * profile rather than the old one.
     */
    private fun resetLoyaltyIdentity() {
        coroutineScope.launch {
            gigyaRepository.resetGigyaLoyalty()
            triggerRefresh()
        }
    }

    /**
     * doWithGigyaUser resolves the user first and rejects with GIGYA_USER_NOT_FOUND if none is
     * set. A closed enrollment is rejected as INVALID_ACCOUNT_STATUS_CLOSED, and that rejection,
     * like any other failure here, also triggers resetLoyaltyIdentity. LoyaltyErrors pass through
     * doWithGigyaUser unchanged, while other errors are wrapped using the parsed business error
     * and code.
     */
    override fun linkLoyaltyCard(cardNumber: String) = doWithGigyaUser { gigyaUser ->
        loyaltySynergyApi.linkAccount(cardNumber, gigyaUser.identifier).onSuccessReturn { data ->
            when (LoyaltyAccountStatus.of(data.enrollmentStatusCode)) {
                LoyaltyAccountStatus.CLOSED -> Promise.reject(
                    LoyaltyError(
                        LoyaltyErrorType.INVALID_ACCOUNT_STATUS_CLOSED,
                        6103
                    )
                )
                else -> Promise.resolve(Unit)
            }
        }.onError { resetLoyaltyIdentity() }
    }

    /**
     * Emits on the shared trigger, which rebuilds both streams.
     */
    override fun triggerRefresh() {
        refreshTrigger.value = true
    }

    /**
     * Only calls the API; the Gigya profile is neither reset nor reloaded here.
     */
    override fun unlinkLoyaltyCard() = doWithGigyaUser { gigyaUser ->
        loyaltySynergyApi.unlinkAccount(gigyaUser.identifier).onSuccessReturn {
            Promise.resolve(Unit)
        }
    }

    /**
     * The outer promise also waits for the Gigya user reload that follows a successful
     * verification, which the identity stream then sees through the user publisher.
     */
    override fun verifyCode(code: String) = doWithGigyaUser { gigyaUser ->
        loyaltySynergyApi.verifyCode(code, gigyaUser.identifier).onSuccessReturn {
            Promise.resolve(Unit)
        }
    }.onSuccessReturn {
        this.onSuccessfulCodeVerification()
    }

    /**
     * Needs no signed-in user. A closed enrollment is rejected, and any failure that is not
     * already a LoyaltyError, including the API call's own, becomes UNKNOWN with code 0.
     */
    override fun verifyCardStatus(cardNumber: String): Promise<LoyaltyAccountStatus> {
        return loyaltySynergyApi.accountStatus(cardNumber)
            .onSuccessReturn { data ->
                when (val status = LoyaltyAccountStatus.of(data.enrollmentStatusCode)) {
                    LoyaltyAccountStatus.CLOSED -> Promise.reject(
                        LoyaltyError(
                            LoyaltyErrorType.INVALID_ACCOUNT_STATUS_CLOSED,
                            6103
                        )
                    )
                    else -> Promise.resolve(status)
                }
            }
            .onErrorReturn { throwable ->
                Promise.reject(if (throwable is LoyaltyError) throwable else LoyaltyError(LoyaltyErrorType.UNKNOWN, 0))
            }
    }

    /**
     * Reloading the user updates the user publisher, which drives both streams.
     */
    private fun onSuccessfulCodeVerification(): Promise<Unit> = coroutineScope.launchAsPromise {
        gigyaRepository.refreshUser()
    }

    /**
     * Maps any success body to Unit; failures are wrapped by doWithGigyaUser.
     */
    override fun resendCode() = doWithGigyaUser { gigyaUser ->
        loyaltySynergyApi.resendCode(gigyaUser.identifier).onSuccessReturn {
            Promise.resolve(Unit)
        }
    }
    //endregion

    //region api helper

    private fun doWithGigyaUser(block: (CommonGigyaUser.Value) -> Promise<Unit>): Promise<Unit> =
        Promise.from(gigyaRepository.user().asPublisher())
            .onSuccessReturn { gigyaUser ->
                when (gigyaUser) {
                    is CommonGigyaUser.Value -> block(gigyaUser).onErrorReturn { throwable ->
                        when (throwable) {
                            is LoyaltyError -> Promise.reject(throwable)
                            else -> Promise.reject(
                                LoyaltyError(
                                    throwable.loyaltyApiErrorResponse()?.businessError
                                        ?: LoyaltyErrorType.UNKNOWN, throwable.loyaltyApiErrorResponse()?.errorCode
                                )
                            )
                        }
                    }
                    is CommonGigyaUser.NotSet -> Promise.reject(
                        LoyaltyError(
                            LoyaltyErrorType.GIGYA_USER_NOT_FOUND
                        )
                    )
                }
            }

    //endregion

    private fun buildOverridenIdentityResponse(gigyaUser: CommonGigyaUser.Value) = LoyaltySynergyGetMemberResponse(
        cardNumber = "6046463993069536",
        fullName = "${gigyaUser.firstName} ${gigyaUser.lastName}",
        digitalBarCode = "6046463993069536",
        enrollmentDate = "",
        pointBalance = 1000,
        dollarValue = 10,
        nextThreshold = 2000,
        pointsToNextThreshold = 1000
    )
}

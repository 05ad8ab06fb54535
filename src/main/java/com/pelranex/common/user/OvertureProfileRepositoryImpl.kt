/*
 * Exposes the logged-in customer's profile as a shared flow and sends profile changes to the
 * customer API. The profile flow follows the authentication state: while logged in it maps each
 * non-pending customer state through toProfile, otherwise it emits NotSet, and it replays the
 * latest profile to new collectors. An update first checks that flow, then builds a full customer
 * request from the cached customer with one field changed, calls the API and forces a cache
 * refresh. At construction a background job copies a Gigya loyalty card number onto the customer
 * when the profile has no scene card number.
 */
package com.pelranex.common.user

import com.pelranex.common.http.overture.model.OvertureCustomer
import com.pelranex.common.recipes.model.DietCommon
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.filterNotPending
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.overture.OvertureLoggedInApi
import com.pelranex.common.http.overture.model.OvertureCustomerRequest
import com.pelranex.common.http.overture.model.OvertureCustomerRequestPropertyBag
import com.pelranex.common.model.gigya.CommonGigyaUser
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import org.koin.core.annotation.Single

/**
 * Maps the customer into a profile, using empty or default values for missing fields.
 */
val OvertureCustomer.toProfile: OvertureProfile
    get() {
        // Missing text fields become empty strings, a missing notification flag becomes false and
        // a missing diet becomes DietCommon.NONE, while the two optional fields stay null; a
        // customer with a null id and null propertyBag gives identifier "" and
        // notificationsEnabled false.
        val propertyBag = this.propertyBag
        return OvertureProfile.Value(
            identifier = this.id ?: "",
            firstName = this.firstName ?: "",
            lastName = this.lastName ?: "",
            email = this.email ?: "",
            accountType = propertyBag?.accountType ?: "",
            notificationsEnabled = propertyBag?.notificationsEnabled?.value ?: false,
            preferredSubstitutionOption = propertyBag?.defaultSubstitutionPreference,
            diet = propertyBag?.diet ?: DietCommon.NONE,
            sceneCardNumber = propertyBag?.sceneCardNumber,
        )
    }

/**
 * Created eagerly at start, so the loyalty sync in init runs even before anyone asks for a
 * profile.
 */
@Single(createdAtStart = true)
class OvertureProfileRepositoryImpl(
    overtureAuthenticationRepository: OvertureAuthenticationRepository,
    internal val overtureCustomerDataSource: OvertureCustomerDataSource,
    coroutineFactory: CoroutineFactory,
    private val gigyaRepository: GigyaRepository,
    internal val overtureLoggedInApi: OvertureLoggedInApi,
) : OvertureProfileRepository {
    override fun getProfile(): Flow<OvertureProfile> = profile

    override suspend fun updateProfile(updateData: ProfileUpdateData) {
        // Suspends until the shared profile has a value; NotSet covers both a logged-out user and
        // a logged-in user with no customer value.
        val currentProfile = getProfile().first()
        if (currentProfile is OvertureProfile.NotSet) {
            throw OvertureProfileError.NotLoggedIn
        }

        // Diet and favorite-store changes resend the whole cached customer with one field
        // replaced; any other variant makes no call but still reaches refresh.
        when (updateData) {
            is ProfileUpdateData.Diet -> overtureLoggedInApi.putCustomer(
                buildCustomerRequest().copy(
                    diet = updateData.diet,
                ),
            )

            is ProfileUpdateData.FavoriteStore -> updateFavoriteStore(updateData)
            is ProfileUpdateData.PushNotificationsEnabled -> overtureLoggedInApi.enablePushNotifications(updateData.enabled)
            else -> Unit
        }

        // Reloads the cached customer and waits for a non-pending state, so the shared profile can
        // pick up the change.
        refresh()
    }

    private suspend fun updateFavoriteStore(updateData: ProfileUpdateData.FavoriteStore) {
        // Read before the put so the old store is still known.
        val previousStoreNumber = buildCustomerRequest().lastConnectionStoreNumber

        overtureLoggedInApi.putCustomer(
            buildCustomerRequest().copy(
                lastConnectionStoreNumber = updateData.storeNumber,
            ),
        )

        // The cart moves only between two different known stores: previous 123 and new 456
        // transfers from 123 to 456, while a null or equal previous number stops here.
        if (previousStoreNumber == null || previousStoreNumber == updateData.storeNumber) {
            return
        }

        overtureLoggedInApi.transferShoppingCart(previousStoreNumber, updateData.storeNumber)
    }

    /**
     * Suspends until the data source holds a customer value, then copies its fields into a
     * request; the fidelity card number fills both fidelityCardNumber and loyaltyId.
     */
    internal suspend fun buildCustomerRequest(): OvertureCustomerRequest = overtureCustomerDataSource.read()
        .filterValue()
        .map {
            OvertureCustomerRequest(
                accountType = it.propertyBag?.accountType,
                birthday = it.propertyBag?.birthday?.value,
                cellNumber = it.cellNumber,
                email = it.email,
                faxExtension = it.faxExtension,
                faxNumber = it.faxNumber,
                fidelityCardNumber = it.propertyBag?.fidelityCardNumber,
                firstName = it.firstName,
                gender = it.propertyBag?.gender,
                lastConnectionStoreNumber = it.propertyBag?.lastConnectionStoreNumber,
                lastName = it.lastName,
                phoneExtension = it.phoneExtension,
                phoneExtensionWork = it.phoneExtensionWork,
                phoneNumber = it.phoneNumber,
                phoneNumberWork = it.phoneNumberWork,
                postalCode = it.propertyBag?.postalCode,
                username = it.username,
                diet = it.propertyBag?.diet,
                loyaltyId = it.propertyBag?.fidelityCardNumber,
                propertyBag = OvertureCustomerRequestPropertyBag(
                    defaultSubstitutionPreference = it.propertyBag?.defaultSubstitutionPreference,
                ),
            )
        }
        .first()

    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()
    /**
     * flatMapLatest cancels the customer read whenever the authentication state changes;
     * distinctUntilChanged skips equal profiles, and the lazily started share keeps the last one
     * for collectors such as updateProfile.
     */
    private val profile: Flow<OvertureProfile> = overtureAuthenticationRepository.authenticationState.flatMapLatest {
        when (it) {
            // Pending states are dropped, so a customer that is still loading never shows up as
            // NotSet.
            OvertureAuthenticationState.LOGGED_IN -> overtureCustomerDataSource.read().filterNotPending().map { state ->
                state.value?.toProfile ?: OvertureProfile.NotSet
            }

            else -> flowOf(OvertureProfile.NotSet)
        }
    }.distinctUntilChanged().shareIn(coroutineFactory.buildBackgroundCoroutineScope(), SharingStarted.Lazily, replay = 1)

    init {
        coroutineScope.launch {
            delay(1.toDuration(DurationUnit.SECONDS))
            // Emits only after both a set profile and a set Gigya user exist, and again whenever
            // either changes.
            safeCombine(
                getProfile().filterIsInstance<OvertureProfile.Value>(),
                gigyaRepository.user().filterIsInstance<CommonGigyaUser.Value>(),
            )
                .distinctUntilChanged()
                .collect { (overtureProfile, gigyaData) ->
                    // Check if gigya user has a loyalty number and update the overture account with the number
                    if (overtureProfile.sceneCardNumber != null || gigyaData.loyalty == null) {
                        // Stops when the profile already has a scene card number or the Gigya user
                        // has no loyalty card.
                        return@collect
                    }

                    println("Gigya - User has loyalty card, updating Overture user")
                    overtureLoggedInApi.putCustomer(
                        buildCustomerRequest().copy(
                            loyaltyId = gigyaData.loyalty.cardNumber,
                        ),
                    )

                    refresh()
                }
        }
    }

    internal suspend fun refresh() {
        // REFRESH_CACHE asks for a fresh read; the first non-pending state ends the wait and its
        // value is discarded.
        overtureCustomerDataSource.read(FlowDataSourceRequest.Type.REFRESH_CACHE).filterNotPending().first()
    }
}

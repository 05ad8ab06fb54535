/*
 * Builds one stream of User values by combining the user's authentication state, shopping lists,
 * favorite list, favorite store, two Voila availability states, cart, profile, loyalty identity
 * and Gigya user. Each combined emission is mapped into a User, with fallbacks for states that
 * hold no value. The Voila states and the no-store-dialog flag are folded into a
 * UserVoilaAvailability by a helper. When the repository is constructed, a background coroutine
 * collects the same stream and forwards each changed user to analytics.
 */
package com.pelranex.common.user

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.voila.model.VoilaFavouriteStore
import com.pelranex.common.voila.model.VoilaUserPostalCode
import com.pelranex.common.voila.repository.VoilaRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class UserRepositoryImpl(
    overtureAuthenticationRepository: OvertureAuthenticationRepository,
    shoppingListRepository: ShoppingListRepository,
    voilaRepository: VoilaRepository,
    shoppingCartServiceBridge: ShoppingCartServiceBridge,
    overtureProfileRepository: OvertureProfileRepository,
    storeRepository: StoreRepository,
    loyaltyIdentityRepository: LoyaltyIdentityRepository,
    gigyaRepository: GigyaRepository,
    private val noStoreSelectedDialogUseCase: NoStoreSelectedDialogUseCaseBridge,
    analyticsRepository: AnalyticsRepository,
    coroutineFactory: CoroutineFactory
) : UserRepository {

    /**
     * The authentication state is exposed as a flow, so it is turned into a publisher before it
     * can join the reactive combine below.
     */
    private val authenticationStatePublisher: ConcretePublisher<OvertureAuthenticationState> = overtureAuthenticationRepository
        .authenticationState
        .asPublisher()
        .asConcretePublisher()

    /**
     * The store passes through filterValue before combining, so the map receives it as is, while
     * the shopping-list states arrive wrapped and are unwrapped with value() in the map.
     */
    private val favoriteStore = storeRepository
        .favoriteStore()
        .filterValue()
        .asPublisher()

    /**
     * The map destructures the combined values by position, so adding, removing or reordering a
     * source must be mirrored in the lambda parameters. Shopping lists without a value become an
     * empty list, and a favorite list without a value becomes NotSet.
     */
    private val user: Publisher<User> = safeCombine(
        authenticationStatePublisher,
        shoppingListRepository.shoppingLists,
        shoppingListRepository.favoriteShoppingList.asPublisher(),
        favoriteStore,
        voilaRepository.availabilityForFavouriteStore(),
        voilaRepository.availabilityForUserPostalCode(),
        shoppingCartServiceBridge
            .shoppingCart()
            .filterValue(),
        overtureProfileRepository
            .getProfile()
            .asPublisher(),
        loyaltyIdentityRepository
            .loyaltyIdentity
            .filterValue(),
        gigyaRepository
            .user()
            .asPublisher()
    ).map { (authenticationState,
        shoppingListsState,
        favoriteShoppingListState,
        store,
        voilaFavouriteStoreState,
        voilaPostalCodeState,
        cart,
        profile,
        identity,
        gigyaUser) ->
        User(
            authenticationState = authenticationState,
            favoriteShoppingList = favoriteShoppingListState
                .value()
                ?: FavoriteShoppingList.NotSet,
            favoriteStore = store,
            profile = profile,
            shoppingCart = cart,
            shoppingLists = shoppingListsState.value().orEmpty(),
            voilaAvailability = getUserVoilaAvailability(
                voilaFavouriteStoreState,
                voilaPostalCodeState,
            ),
            loyaltyIdentity = identity,
            gigyaUser = gigyaUser
        )
    }

    /**
     * This runs once per instance at construction, so the analytics collector starts as soon as
     * the repository is first created.
     */
    init {
        // Keep the analytics user in sync with every distinct user update
        coroutineFactory.buildBackgroundCoroutineScope().launch {
            // distinctUntilChanged compares users with equals, so an upstream emission that
            // rebuilds an equal User does not call setUser again.
            user.asFlow().distinctUntilChanged().collect { user ->
                analyticsRepository.setUser(user)
            }
        }
    }

    /**
     * A Voila state with no value, for example one still loading or failed, maps to NotAvailable.
     * The dialog flag is read each time a User is built, so it reflects the use case at that
     * moment rather than a stream.
     */
    private fun getUserVoilaAvailability(
        voilaFavoriteStoreDataState: DataState<VoilaFavouriteStore, Throwable>,
        voilaPostalCodeDataState: DataState<VoilaUserPostalCode, Throwable>
    ) = UserVoilaAvailability(
        postalCode = voilaPostalCodeDataState
            .value()
            ?: VoilaUserPostalCode.NotAvailable,
        favoriteStore = voilaFavoriteStoreDataState
            .value()
            ?: VoilaFavouriteStore.NotAvailable,
        mustShowNoStoreSelectedDialog = noStoreSelectedDialogUseCase
            .mustShowNoStoreSelectedDialog()
    )

    /**
     * Each call returns the same publisher instance built at construction.
     */
    override fun user(): Publisher<User> = user

}

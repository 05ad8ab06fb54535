/*
 * Builds the account deletion page URL from the signed-in Gigya user, the favorite store's region
 * and the current locale, and deletes the Gigya user when the page redirects back with a success
 * flag. The URL publisher combines these three sources, so the query is rebuilt whenever any of
 * them changes. Redirect handling works in two steps: canHandleUrl matches the configured deletion
 * URL prefix plus a success marker, and handleUrl repeats that check before starting the deletion
 * as a Promise.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.GigyaUserUpdateData
import com.pelranex.common.helper.AddressHelper
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.usecase.locale.LocaleUseCase
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Koin factory, so each injection gets a fresh instance with its own coroutine scope.
 */
@Factory
class AccountDeletionUseCaseImpl(
    private val gigyaRepository: GigyaRepository,
    localeUseCase: LocaleUseCase,
    private val banner: Banner,
    private val environment: PelranexEnvironment,
    storeRepository: StoreRepository
) : AccountDeletionUseCase {

    /**
     * Used only by handleUrl, which runs the Gigya delete on the main dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val favoriteStore: Publisher<FavoriteStore> =
        storeRepository.favoriteStore().filterValue().asPublisher()

    /**
     * switchMap replaces the previous inner publisher on each new combination, so only the latest
     * user, store and locale shape the emitted URL.
     */
    override val accountDeletionUrl: Publisher<String> = gigyaRepository.user().asPublisher()
        .safeCombine(favoriteStore, localeUseCase.currentLocale())
        .switchMap { (user, store, locale) ->
            if (user is CommonGigyaUser.Value && store is FavoriteStore.Value) {
                // If no region can be extracted from the store, the province parameter is an empty
                // string rather than an error.
                environment.user.accountDeletionUrl.addQueryParameters(
                    mapOf(
                        FIRST_NAME_QUERY_PARAMETER to user.firstName,
                        LAST_NAME_QUERY_PARAMETER to user.lastName,
                        EMAIL_QUERY_PARAMETER to user.email,
                        BANNER_QUERY_PARAMETER to bannerParameter(),
                        PROVINCE_QUERY_PARAMETER to (AddressHelper.extractRegion(store.regionCode)
                            ?: "").lowercase(),
                        LANGUAGE_QUERY_PARAMETER to locale.value
                    )
                ).just()
            } else {
                // A missing user or store emits nothing, so no URL appears until both are known.
                Publishers.never()
            }
        }

    override fun canHandleUrl(url: String): Boolean =
        url.isRedirectUrl() && url.isAccountDeletionSuccessful()

    override fun handleUrl(url: String): Promise<Unit> =
        if (canHandleUrl(url)) {
            coroutineScope.launchAsPromise {
                gigyaRepository.updateUser(GigyaUserUpdateData.Delete)
            }
        } else {
            // A URL that does not match fails the promise and deletes nothing.
            Promise.reject(Throwable("Invalid redirect Url $url"))
        }

    private fun String.isRedirectUrl(): Boolean = startsWith(environment.user.accountDeletionUrl)

    /**
     * The marker may appear anywhere in the URL, not only in its query.
     */
    private fun String.isAccountDeletionSuccessful(): Boolean = contains("success=true")

    /**
     * Always appends '?', so the configured base URL must not already carry a query. Values are
     * form-encoded, so for example the banner value 'thrifty foods' becomes thrifty+foods.
     */
    private fun String.addQueryParameters(parameters: Map<String, String>): String = this + "?" + Parameters.build {
        parameters.forEach { (key, value) -> append(key, value) }
    }.formUrlEncode()

    private fun bannerParameter(): String = when (banner) {
        Banner.IGA -> "iga"
        Banner.THRIFTY_FOODS -> "thrifty foods"
    }

    companion object {
        const val FIRST_NAME_QUERY_PARAMETER = "fname"
        const val LAST_NAME_QUERY_PARAMETER = "lname"
        const val EMAIL_QUERY_PARAMETER = "email"
        const val BANNER_QUERY_PARAMETER = "banner"
        const val PROVINCE_QUERY_PARAMETER = "province"
        const val LANGUAGE_QUERY_PARAMETER = "lang"
    }
}

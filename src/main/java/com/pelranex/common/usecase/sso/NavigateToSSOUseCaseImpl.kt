/*
 * Builds single sign-on navigation data by refreshing the user and then combining that user's
 * identifier and signature with API key and URL values from the environment. Both public overloads
 * lead into one private method through the private Target type. Target decides only the redirect
 * website; every other field is built the same way for both overloads. The work runs in a
 * background coroutine scope and is handed back as a Promise.
 */
package com.pelranex.common.usecase.sso

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.model.voila.SSONavigationData

import kotlinx.coroutines.CoroutineScope

import org.koin.core.annotation.Factory

@Factory
class NavigateToSSOUseCaseImpl(
    private val gigyaRepository: GigyaRepository,
    private val environment: PelranexEnvironment,
    val i18N: I18N,
    coroutineFactory: CoroutineFactory
) : NavigateToSSOUseCase {

    /**
     * Built once per instance; as a Koin factory, each injection creates a new instance and so its
     * own scope.
     */
    private val coroutineScope: CoroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    override fun getSSONavigationData(): Promise<SSONavigationData> {
        return this.getSSONavigationData(Target.Home)
    }

    override fun getSSONavigationData(url: String): Promise<SSONavigationData> {
        return this.getSSONavigationData(Target.Page(url))
    }

    private fun getSSONavigationData(target: Target): Promise<SSONavigationData> {

        return coroutineScope.launchAsPromise {
            // The user is refreshed on every call, so each result reflects whatever the repository
            // returns at that moment.
            val commonGigyaUser = gigyaRepository.refreshUser()
            when (commonGigyaUser) {
                CommonGigyaUser.NotSet -> {
                    // A user that is not set yields no navigation data; the block throws instead
                    // of returning a value.
                    throw Throwable("User fields are invalid.")
                }
                is CommonGigyaUser.Value -> {
                    val apiKey = environment.gigya.apiKey
                    val cloudName = environment.voila.ssoNavigationCldUrl
                    // Home redirects to the configured base URL, while Page passes the caller's
                    // URL through unchanged.
                    val websiteToRedirect = when (target) {
                        is Target.Home -> environment.voila.redirectionWebsiteWithLoginBaseUrl
                        is Target.Page -> target.url
                    }
                    val identifier = commonGigyaUser.identifier
                    val identifierSignature = commonGigyaUser.identifierSignature
                    val identifierSignatureTimestamp = commonGigyaUser.identifierSignatureTimestamp

                    // The timestamp is converted to text here because the last argument is passed
                    // as a String.
                    return@launchAsPromise SSONavigationData(
                        apiKey,
                        cloudName,
                        websiteToRedirect,
                        identifier,
                        identifierSignature,
                        identifierSignatureTimestamp.toString()
                    )
                }
            }
        }
    }

    private sealed class Target {
        data object Home : Target()
        data class Page(val url: String) : Target()
    }
}

/*
 * Builds a standalone Koin application from settings the host supplies. initConfiguration must run
 * before getKoin, because reading the lateinit koinApplication before that throws. Each call makes
 * a new Json, HTTP client and application and replaces the previous ones. Setting hostDelegate
 * forwards login and transfer requests through HostCallback, which is itself registered in Koin.
 */
package com.pelranex.foodjourney.common.configuration

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWord
import com.pelranex.foodjourney.common.bootstrap.FJBootstrap
import com.pelranex.foodjourney.common.http.AuthenticationProvider
import com.pelranex.foodjourney.common.http.FJhttpClient
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.ksp.generated.module

/**
 * Sets up the food journey's own Koin application, apart from the host's: the host's base URL,
 * authentication and data, then every definition of [AppModule].
 */
object FJConfigurator {

    lateinit var koinApplication: KoinApplication
        private set

    /** The host's handler of login and transfer requests; each new delegate replaces the last. */
    var hostDelegate: HostHandleBackDelegate? = null
        set(value) {
            field = value
            // Assigning null clears both callbacks; otherwise the lambdas call the delegate
            // captured at assignment.
            HostCallback.onLoginCallback = value?.let { delegate -> { delegate.onLogin() } }
            HostCallback.onTransferCallback = value?.let { delegate -> { destination -> delegate.onTransfer(destination) } }
        }

    fun getKoin(): Koin = koinApplication.koin

    fun initConfiguration(
        baseUrl: String,
        authenticationProvider: AuthenticationProvider?,
        hostDataSource: HostDataSource,
    ) {
        // Decoding ignores unknown keys and turns nulls for non-null properties, and unknown enum
        // values, into the properties' defaults; encoding omits null fields.
        val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
            coerceInputValues = true
        }
        val httpClient = FJhttpClient {
            install(ContentNegotiation) { json(json) }
            // Without a provider no Auth plugin is installed, so requests go out unauthenticated.
            authenticationProvider?.let { provider ->
                install(Auth) { providers.add(provider) }
            }
        }
        val hostModule = module {
            single { json }
            single { httpClient }
            // The client and base URL are bound both by type and under named qualifiers, so
            // definitions that ask either way get the same instance.
            single(named(FJNAMED.HTTP_CLIENT_CFJ)) { httpClient }
            single { baseUrl }
            single(named(FJNAMED.BASE_URL_CFJ)) { baseUrl }
            single<I18N> { KWord }
            single { hostDataSource }
            single { HostCallback }
            single { FJBootstrap.observableSettings }
            single { FJBootstrap.flowSettings }
        }
        koinApplication = koinApplication {
            modules(hostModule, AppModule().module)
        }
    }
}

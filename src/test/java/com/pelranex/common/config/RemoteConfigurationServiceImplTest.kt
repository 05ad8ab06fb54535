/*
 * Drives RemoteConfigurationServiceImpl through fakes: remote values come from a MutableStateFlow,
 * the app's foreground state comes from a behavior subject, and non-fatal errors are collected in
 * a list. Each test sets the boot_configuration entry of the remote map, then reads the first
 * value of bootConfiguration(), which the service decodes from that entry's JSON. JUnit builds a
 * new instance for each test, so the list, the flow and the subject start fresh every time.
 */
package com.pelranex.common.config

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.model.ApplicationState
import com.pelranex.common.service.CommonRemoteConfiguration
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.service.FirebaseRemoteConfigService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RemoteConfigurationServiceImplTest {

    /**
     * Holds every throwable the service reports as non-fatal; the unreadable-entry test counts
     * exactly one.
     */
    private val reported = mutableListOf<Throwable>()
    /**
     * Starts with an empty map; as a StateFlow it hands its current value to each new collector,
     * so a test can set the value before reading.
     */
    private val remoteValues = MutableStateFlow(CommonRemoteConfiguration(emptyMap()))
    /**
     * Starts in the foreground, so reads go through unless a test switches it.
     */
    private val appState = Publishers.behaviorSubject(ApplicationState.FOREGROUND)

    private val service = RemoteConfigurationServiceImpl(
        firebaseRemoteConfigService = object : FirebaseRemoteConfigService {
            override fun remoteConfiguration(): Flow<CommonRemoteConfiguration> = remoteValues
        },
        crashReportingService = object : CrashReportingServiceV2 {
            override fun log(message: String) = Unit
            override fun logNonFatal(exception: Throwable) { reported += exception }
            override fun setUserId(userId: String) = Unit
        },
        applicationStateBridge = object : SCRATCHApplicationStateBridge {
            override fun applicationState(): ConcretePublisher<ApplicationState> = appState.asConcretePublisher()
        },
        json = Json { ignoreUnknownKeys = true },
    )

    @Test
    fun bootConfigurationIsDecodedFromTheRemoteEntry() = runBlocking {
        remoteValues.value = CommonRemoteConfiguration(
            mapOf("boot_configuration" to """{"endpointUrl":"http://127.0.0.1:8080/overture","anonymousToken":"guest"}""")
        )
        val configuration = service.bootConfiguration().first()
        assertEquals("http://127.0.0.1:8080/overture", configuration?.endpointUrl)
        assertEquals("guest", configuration?.anonymousToken)
    }

    @Test
    fun unreadableBootConfigurationIsReportedAndGivesNull() = runBlocking {
        // The entry lacks endpointUrl, so decoding fails even though unknown keys are ignored; the
        // service reports the failure once and emits null instead of throwing.
        remoteValues.value = CommonRemoteConfiguration(mapOf("boot_configuration" to """{"anonymousToken":"guest"}"""))
        assertNull(service.bootConfiguration().first())
        assertEquals(1, reported.size)
    }

    @Test
    fun nothingIsReadWhileTheAppIsInTheBackground() = runBlocking {
        // The state is switched before the values arrive; withTimeoutOrNull gives null when
        // nothing is emitted within 300 ms, which the test expects while the app is in the
        // background.
        appState.value = ApplicationState.BACKGROUND
        remoteValues.value = CommonRemoteConfiguration(
            mapOf("boot_configuration" to """{"endpointUrl":"e","anonymousToken":"a"}""")
        )
        assertNull(withTimeoutOrNull(300) { service.bootConfiguration().first() })
    }
}

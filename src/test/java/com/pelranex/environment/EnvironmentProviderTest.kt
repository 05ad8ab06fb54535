/*
 * Checks how the provider classes turn a stage name into an environment. EnvironmentProviderTFS
 * gives a LIVE payment environment for store and production and TEST for staging.
 * EnvironmentProviderIGA returns EnvironmentIGA objects whose leanPlumEnvironment follows the
 * stage. A name outside the known set is refused with IllegalArgumentException.
 */
package com.pelranex.environment

import com.pelranex.environment.iga.EnvironmentIGA
import com.pelranex.environment.overture.iga.EnvironmentProviderIGA
import com.pelranex.environment.overture.thriftyfoods.EnvironmentProviderTFS
import com.pelranex.environment.paysafe.PaysafeEnvironment
import com.pelranex.service.leanplum.LeanPlumSDKWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EnvironmentProviderTest {

    @Test
    fun onlyStoreAndProductionPayLive() {
        val provider = EnvironmentProviderTFS()
        assertEquals(PaysafeEnvironment.LIVE, provider.getEnvironment("store").paySafeEnvironment)
        assertEquals(PaysafeEnvironment.LIVE, provider.getEnvironment("production").paySafeEnvironment)
        assertEquals(PaysafeEnvironment.TEST, provider.getEnvironment("staging").paySafeEnvironment)
    }

    @Test
    fun igaEnvironmentCarriesLeanPlumSettingsForItsStage() {
        val provider = EnvironmentProviderIGA()
        val staging = provider.getEnvironment("staging")
        assertTrue(staging is EnvironmentIGA)
        // The cast is needed because getEnvironment is typed to the base environment; the is-check
        // above turns a wrong type into an assertion failure rather than a ClassCastException.
        assertEquals(LeanPlumSDKWrapper.Environment.DEVELOPMENT, (staging as EnvironmentIGA).leanPlumEnvironment)
        assertEquals(LeanPlumSDKWrapper.Environment.PRODUCTION, (provider.getEnvironment("store") as EnvironmentIGA).leanPlumEnvironment)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownEnvironmentNameIsRefused() {
        EnvironmentProviderTFS().getEnvironment("qa")
    }
}

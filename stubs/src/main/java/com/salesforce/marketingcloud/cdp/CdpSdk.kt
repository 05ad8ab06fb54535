// Stand-in for the CDP SDK's entry point (com.salesforce.marketingcloud.cdp), which CdpConfig and the
// app call but lack, and no registry here serves. It joins the module's own parts that the tree holds:
// storage, consent, session, location, the event queue and its sender (with the CDP authenticator),
// and hands the module to requestSdk blocks once configured.
package com.salesforce.marketingcloud.cdp

import com.salesforce.marketingcloud.cdp.consent.Consent
import com.salesforce.marketingcloud.cdp.consent.ConsentManager
import com.salesforce.marketingcloud.cdp.events.EventManager
import com.salesforce.marketingcloud.cdp.http.CdpAuthenticator
import com.salesforce.marketingcloud.cdp.http.CdpRequestHelper
import com.salesforce.marketingcloud.cdp.location.LocationManager
import com.salesforce.marketingcloud.cdp.session.SessionManager
import com.salesforce.marketingcloud.cdp.storage.CdpStorageManager
import com.salesforce.marketingcloud.cdp.storage.managers.QueueEventManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

class CdpSdk private constructor(config: CdpConfig, components: SFMCSdkComponents) : ModuleInterface,
    CdpAuthenticator.CdpAuthenticatorListener {
    private val storageManager = CdpStorageManager(components)
    private val consentManager = ConsentManager(storageManager.consentPreferences)
    private val sessionManager =
        SessionManager(config.sessionTimeoutInSeconds, components.behaviorManager, storageManager.sessionPreferences)
    private val locationManager = LocationManager(storageManager.locationPreferences, consentManager)
    private val eventManager = EventManager(
        QueueEventManager(storageManager.queueEventDao, components.executors),
        consentManager,
        sessionManager,
        locationManager,
        components.networkManager,
        components.behaviorManager,
        components.eventManager,
        config,
    )

    init {
        consentManager.addConsentListener(locationManager)
        components.networkManager.setAuthenticator(
            CdpRequestHelper.EVENT_REQUEST_NAME,
            CdpAuthenticator(config, components.networkManager, storageManager.authPreferences, consentManager, this),
        )
    }

    fun setConsent(consent: Consent) {
        consentManager.consent = consent
    }

    /** The tenant was removed on the server: stop tracking and clear the module's storage. */
    override fun onTenantDeprovisioned() {
        eventManager.tearDown()
        sessionManager.tearDown()
        storageManager.deprovision()
        storageManager.tearDown()
    }

    companion object {
        private var sdk: CdpSdk? = null
        private val waiting = ArrayList<WhenReadyHandler>()

        fun configure(config: CdpConfig, components: SFMCSdkComponents, onConfigured: () -> Unit) {
            val created = CdpSdk(config, components)
            val pending = synchronized(waiting) {
                sdk = created
                waiting.toList().also { waiting.clear() }
            }
            pending.forEach { it.deliverSdk(created) }
            onConfigured()
        }

        /** Runs the block on the caller's looper once the module is configured. */
        fun requestSdk(block: (CdpSdk) -> Unit) {
            val handler = WhenReadyHandler(object : CdpReadyListener {
                override fun ready(sdk: CdpSdk) = block(sdk)
            })
            val ready = synchronized(waiting) { sdk ?: null.also { waiting.add(handler) } }
            ready?.let { handler.deliverSdk(it) }
        }
    }
}

// Stand-in for the CDP SDK's entry point (com.salesforce.marketingcloud.cdp), which CdpConfig and the
// app call but lack, and no registry here serves. Plain: there is no CDP server here, so it keeps
// only the consent the app sets (through the CDP module's ConsentManager, in the module's
// preferences) and hands the module to requestSdk blocks once configured.
package com.salesforce.marketingcloud.cdp

import com.salesforce.marketingcloud.cdp.consent.Consent
import com.salesforce.marketingcloud.cdp.consent.ConsentManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

class CdpSdk private constructor(components: SFMCSdkComponents) : ModuleInterface {
    private val consentManager = ConsentManager(components.storageManager.getSecurePrefs("consent"))

    fun setConsent(consent: Consent) {
        consentManager.consent = consent
    }

    companion object {
        private var sdk: CdpSdk? = null
        private val waiting = ArrayList<WhenReadyHandler>()

        fun configure(config: CdpConfig, components: SFMCSdkComponents, onConfigured: () -> Unit) {
            val created = CdpSdk(components)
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

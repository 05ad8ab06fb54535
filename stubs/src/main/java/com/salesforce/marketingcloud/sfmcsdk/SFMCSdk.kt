// Stand-in for the Salesforce Marketing Cloud SDK's entry point (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves. configure starts the configured modules on the device (the push
// module and the CDP module) and reports success once each is ready, or failure if one throws;
// requestSdk runs a block once the SDK is configured; track hands events to the modules.
package com.salesforce.marketingcloud.sfmcsdk

import android.app.Application
import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

class SFMCSdk private constructor(
    private val components: SFMCSdkComponents,
    private val push: MarketingCloudSdk?,
) {
    /** Runs the block with the push module, when one is configured. */
    fun mp(block: (MarketingCloudSdk) -> Unit) {
        push?.let(block)
    }

    class InitializationStatus internal constructor(val status: Int)

    companion object {
        private const val SUCCESS = 1
        private const val FAILURE = -1

        private var instance: SFMCSdk? = null
        private val waiting = ArrayList<(SFMCSdk) -> Unit>()

        fun configure(context: Context, config: SFMCSdkModuleConfig, onInitialized: (InitializationStatus) -> Unit) {
            val components = SFMCSdkComponents(context.applicationContext as Application)
            val push = config.pushModuleConfig?.let { MarketingCloudSdk(context.applicationContext, it) }
            val sdk = SFMCSdk(components, push)
            val cdp = config.cdpModuleConfig
            if (cdp == null) {
                ready(sdk, SUCCESS, onInitialized)
                return
            }
            try {
                cdp.init(context, components) { ready(sdk, SUCCESS, onInitialized) }
            } catch (e: Exception) {
                ready(sdk, FAILURE, onInitialized)
            }
        }

        fun requestSdk(block: (SFMCSdk) -> Unit) {
            val sdk = synchronized(waiting) {
                instance ?: run {
                    waiting.add(block)
                    null
                }
            }
            sdk?.let(block)
        }

        fun track(vararg events: Event?) {
            val sdk = synchronized(waiting) { instance } ?: return
            sdk.components.eventManager.publish(*events.filterNotNull().toTypedArray())
        }

        private fun ready(sdk: SFMCSdk, status: Int, onInitialized: (InitializationStatus) -> Unit) {
            val pending = synchronized(waiting) {
                instance = sdk
                waiting.toList().also { waiting.clear() }
            }
            pending.forEach { it(sdk) }
            onInitialized(InitializationStatus(status))
        }
    }
}

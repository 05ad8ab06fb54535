// Stand-in for the Salesforce Marketing Cloud SDK's module configuration
// (com.salesforce.marketingcloud.sfmcsdk), which no registry here serves: which modules to start.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleConfig

class SFMCSdkModuleConfig private constructor(
    internal val pushModuleConfig: MarketingCloudConfig?,
    internal val cdpModuleConfig: CdpModuleConfig?,
) {
    class Builder {
        private var pushModuleConfig: MarketingCloudConfig? = null
        private var cdpModuleConfig: CdpModuleConfig? = null

        fun setPushModuleConfig(config: MarketingCloudConfig) {
            pushModuleConfig = config
        }

        fun setCdpModuleConfig(config: CdpModuleConfig) {
            cdpModuleConfig = config
        }

        fun build() = SFMCSdkModuleConfig(pushModuleConfig, cdpModuleConfig)
    }
}

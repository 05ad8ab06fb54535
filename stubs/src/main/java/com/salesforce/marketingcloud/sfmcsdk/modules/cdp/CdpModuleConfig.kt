// Stand-in for the Salesforce Marketing Cloud SDK's CDP module configuration
// (com.salesforce.marketingcloud.sfmcsdk), which no registry here serves: the CDP module's config
// (CdpConfig) extends it, and the SDK starts the module through init.
package com.salesforce.marketingcloud.sfmcsdk.modules.cdp

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener

abstract class CdpModuleConfig(val applicationId: String) {
    abstract fun init(context: Context, components: SFMCSdkComponents, listener: ModuleReadyListener)
}

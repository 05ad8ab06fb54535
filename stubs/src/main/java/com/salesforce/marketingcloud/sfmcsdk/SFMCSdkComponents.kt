// Stand-in for the Salesforce Marketing Cloud SDK's shared components
// (com.salesforce.marketingcloud.sfmcsdk), which no registry here serves: what the SDK hands each
// module it starts.
package com.salesforce.marketingcloud.sfmcsdk

import android.app.Application
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.BehaviorManager
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.storage.StorageManager
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors

class SFMCSdkComponents internal constructor(val context: Application) {
    val storageManager = StorageManager(context)
    val encryptionManager = EncryptionManager(context)
    val behaviorManager = BehaviorManager(context)
    val eventManager = EventManager()
    val networkManager = NetworkManager()
    val executors = SdkExecutors()
}

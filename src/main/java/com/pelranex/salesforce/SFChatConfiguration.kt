/*
 * Builds the Salesforce chat SDK configuration from the app's chat configuration. It passes the
 * org, button, deployment and pod ids to the builder and converts each pre-chat field through
 * PreChatTextField.
 */
package com.pelranex.salesforce

import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.ChatUserData

object SFChatConfiguration {
    fun toSDKObject(configuration: com.pelranex.common.more.model.ChatConfiguration): ChatConfiguration {
        return ChatConfiguration.Builder(
            configuration.orgId,
            configuration.buttonId,
            configuration.deploymentId,
            configuration.liveAgentPod
        ).chatUserData(configuration.preChatFields.map<_, ChatUserData> {
            PreChatTextField.toSDKObject(
                it
            )
        })
            .build()
    }
}

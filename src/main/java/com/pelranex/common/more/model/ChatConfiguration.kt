/*
 * Holds the settings for a live-agent chat, including its pre-chat input fields.
 */
package com.pelranex.common.more.model

data class ChatConfiguration(
    val liveAgentPod: String,
    val orgId: String,
    val deploymentId: String,
    val buttonId: String,
    val preChatFields: List<PreChatTextInput>
)

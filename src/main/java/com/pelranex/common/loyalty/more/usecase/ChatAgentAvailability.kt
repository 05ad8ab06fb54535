/*
 * Result of an agent availability check; only Available carries the chat configuration to use.
 */
package com.pelranex.common.loyalty.more.usecase

import com.pelranex.common.more.model.ChatConfiguration

sealed class ChatAgentAvailability {
    data class Available(val chatConfiguration: ChatConfiguration) : ChatAgentAvailability()
    data object NotAvailable : ChatAgentAvailability()
}

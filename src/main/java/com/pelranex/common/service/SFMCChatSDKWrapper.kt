/*
 * Asks whether a chat agent is available for a given chat configuration, resolving the answer as a
 * Promise of Boolean.
 */
package com.pelranex.common.service

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.more.model.ChatConfiguration

interface SFMCChatSDKWrapper {
    fun determineAgentAvailability(configuration: ChatConfiguration): Promise<Boolean>
}

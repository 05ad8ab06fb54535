/*
 * Asks the Salesforce chat SDK whether live agents are available and returns the answer as a
 * Promise of Boolean, after converting the app configuration with SFChatConfiguration.
 */
package com.pelranex.salesforce

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.chat.core.model.AvailabilityState
import com.pelranex.common.more.model.ChatConfiguration
import com.pelranex.common.service.SFMCChatSDKWrapper

class SFMCChatSDKWrapperImpl : SFMCChatSDKWrapper {

    override fun determineAgentAvailability(configuration: ChatConfiguration): Promise<Boolean> {
        val availabilityClient = ChatCore.configureAgentAvailability(
            SFChatConfiguration.toSDKObject(configuration),
            false
        )
        // Resolves once when the availability check returns, and rejects if the check fails.
        return Promise.create { resolve, reject ->
            val async = availabilityClient.check()
            // Only AgentsAvailable yields true; every other status resolves false, so callers
            // cannot tell no agents apart from an unknown state.
            async.onResult { _, result ->
                when (result.status) {
                    AvailabilityState.Status.AgentsAvailable -> resolve(true)
                    AvailabilityState.Status.NoAgentsAvailable -> resolve(false)
                    AvailabilityState.Status.Unknown -> resolve(false) // Eagerly assuming no agents
                }
            }
            // An SDK error rejects the promise instead of resolving it, so callers see a failure
            // separately from a false answer.
            async.onError { _, error -> reject(error) }
        }
    }
}

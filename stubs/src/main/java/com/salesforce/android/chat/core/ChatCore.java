// Stand-in for the Salesforce chat SDK's core entry point (com.salesforce.android.chat.core), which no
// registry here serves.
package com.salesforce.android.chat.core;

public final class ChatCore {
    private ChatCore() {
    }

    /**
     * Both arguments are ignored, unlike the SDK, which checks availability for the configured
     * button.
     */
    public static AgentAvailabilityClient configureAgentAvailability(ChatConfiguration configuration, boolean logging) {
        return new AgentAvailabilityClient();
    }
}

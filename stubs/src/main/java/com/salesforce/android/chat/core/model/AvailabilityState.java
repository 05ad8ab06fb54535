// Stand-in for the Salesforce chat SDK's agent availability (com.salesforce.android.chat.core.model),
// which no registry here serves.
package com.salesforce.android.chat.core.model;

public class AvailabilityState {
    public enum Status {
        AgentsAvailable,
        NoAgentsAvailable,
        Unknown
    }

    private final Status status;

    public AvailabilityState(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}

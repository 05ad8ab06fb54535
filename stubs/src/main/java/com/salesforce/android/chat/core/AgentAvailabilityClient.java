// Stand-in for the Salesforce chat SDK's availability client (com.salesforce.android.chat.core), which
// no registry here serves. There is no Live Agent server to ask, so availability is Unknown.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

public class AgentAvailabilityClient {
    AgentAvailabilityClient() {
    }

    public Async<AvailabilityState> check() {
        return BasicAsync.immediate(new AvailabilityState(AvailabilityState.Status.Unknown));
    }
}

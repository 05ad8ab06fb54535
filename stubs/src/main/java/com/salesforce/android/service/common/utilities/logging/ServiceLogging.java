// Stand-in for the Salesforce service SDK's logger factory
// (com.salesforce.android.service.common.utilities.logging), which the partial SDK sources use but lack and
// no registry here serves.
package com.salesforce.android.service.common.utilities.logging;

public final class ServiceLogging {
    private ServiceLogging() {}

    public static ServiceLogger getLogger(Class<?> owner) {
        return new ServiceLogger(owner);
    }
}

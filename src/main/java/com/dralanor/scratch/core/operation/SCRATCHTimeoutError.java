/*
 * One shared timeout error with code -1; the private constructor and readResolve keep a single
 * instance, so it can be compared by reference.
 */
package com.dralanor.scratch.core.operation;

public final class SCRATCHTimeoutError extends SCRATCHError {
    private static final SCRATCHTimeoutError instance = new SCRATCHTimeoutError();

    private SCRATCHTimeoutError() {
        super(-1, "Timeout");
    }

    public static SCRATCHError sharedInstance() {
        return instance;
    }

    //To preserve the singleton on deserialization
    protected final Object readResolve() {
        return instance;
    }
}

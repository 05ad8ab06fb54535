// Stand-in for the Salesforce service SDK's function type
// (com.salesforce.android.service.common.utilities.functional), which no registry here serves.
package com.salesforce.android.service.common.utilities.functional;

public interface Function<T, R> {
    R apply(T value);
}

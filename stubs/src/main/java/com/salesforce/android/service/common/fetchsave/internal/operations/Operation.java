// Stand-in for the Salesforce service SDK's operation type
// (com.salesforce.android.service.common.fetchsave.internal.operations), which FetchSaveOp implements but
// the partial sources lack; no registry here serves it.
package com.salesforce.android.service.common.fetchsave.internal.operations;

import com.salesforce.android.service.common.utilities.control.Async;

public interface Operation<T> {
    Operation<T> start();

    Async<T> getReturnValue();
}

// Stand-in for the Salesforce service SDK's job type
// (com.salesforce.android.service.common.utilities.threading), which the partial knowledge sources
// implement but lack and no registry here serves: work that reports its result, error and completion to a
// receiver.
package com.salesforce.android.service.common.utilities.threading;

import com.salesforce.android.service.common.utilities.control.ResultReceiver;

public interface Job<T> {
    void execute(ResultReceiver<T> result);
}

// Stand-in for the Salesforce service SDK's result receiver
// (com.salesforce.android.service.common.utilities.control), which no registry here serves: what an
// operation reports its result, failure or completion to.
package com.salesforce.android.service.common.utilities.control;

public interface ResultReceiver<T> {
    ResultReceiver<T> setResult(T result);

    ResultReceiver<T> setError(Throwable error);

    ResultReceiver<T> complete();
}

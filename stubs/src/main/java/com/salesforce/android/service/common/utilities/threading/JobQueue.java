// Stand-in for the Salesforce service SDK's job queue
// (com.salesforce.android.service.common.utilities.threading), which the partial knowledge sources use but
// lack and no registry here serves: runs each job on the executor and hands back its outcome as an Async,
// on the given looper when one is named.
package com.salesforce.android.service.common.utilities.threading;

import android.os.Handler;
import android.os.Looper;

import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

import java.util.concurrent.Executor;

public class JobQueue {
    private final Executor executor;

    public JobQueue(Executor executor) {
        this.executor = executor;
    }

    public <T> Async<T> add(final Job<T> job) {
        final BasicAsync<T> async = BasicAsync.create();
        executor.execute(() -> {
            try {
                job.execute(async);
            } catch (RuntimeException e) {
                async.setError(e);
            }
        });
        return async;
    }

    /** As add(job), with the result, error and completion posted to the looper's thread. */
    public <T> Async<T> add(final Job<T> job, final Looper looper) {
        final Handler handler = new Handler(looper);
        final BasicAsync<T> delivered = BasicAsync.create();
        add(job)
                .onResult((source, value) -> handler.post(() -> delivered.setResult(value)))
                .onError((source, error) -> handler.post(() -> delivered.setError(error)))
                .onComplete(source -> handler.post(delivered::complete));
        return delivered;
    }
}

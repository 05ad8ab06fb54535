/*
 * Creates a case through the remote repository, passing no local repository so nothing is read
 * from or written to a cache.
 */
package com.salesforce.android.cases.core.internal.operations;

import com.salesforce.android.cases.core.internal.remote.RemoteRepository;
import com.salesforce.android.cases.core.model.CreateCaseRecordResult;
import com.salesforce.android.cases.core.requests.CreateCaseRecordRequest;
import com.salesforce.android.service.common.utilities.control.Async;

public class CreateCaseRecordOp extends CaseFetchSaveOperation<CreateCaseRecordRequest, CreateCaseRecordResult> {
    public CreateCaseRecordOp(CreateCaseRecordRequest request, RemoteRepository remoteRepository) {
        // With a null local repository, the inherited database fetch and write hooks return an
        // IllegalStateException error instead of touching storage.
        super(request, null, remoteRepository);
    }

    @Override
    protected Async<CreateCaseRecordResult> fetchFromRemoteRepository(RemoteRepository remoteRepository,
                                                                      CreateCaseRecordRequest request) {
        return remoteRepository.createCase(request);
    }

    @Override
    public String getOfflineExceptionMessage() {
        return "Cannot Create Case, Offline";
    }
}

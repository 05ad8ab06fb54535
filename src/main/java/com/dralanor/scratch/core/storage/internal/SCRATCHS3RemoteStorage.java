/*
 * Carries out remote file operations as HTTP operations built by the factory. Each callback method
 * creates an operation, subscribes to its finish event to turn the result into onSuccess or
 * onFailure, and then starts it. The base URL comes from the factory's environment.
 */
package com.dralanor.scratch.core.storage.internal;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.io.SCRATCHByteArrayStreamWrapper;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.s3.http.SCRATCHS3HttpOperationFactory;
import com.dralanor.scratch.core.s3.operation.SCRATCHS3HttpOperation;
import com.dralanor.scratch.core.storage.SCRATCHCloudStorageCallback;

import javax.annotation.Nonnull;

public class SCRATCHS3RemoteStorage implements SCRATCHRemoteStorage {

    protected final SCRATCHS3HttpOperationFactory operationFactory;

    public SCRATCHS3RemoteStorage(SCRATCHS3HttpOperationFactory factory) {
        this.operationFactory = factory;
    }

    @Override
    public String getCompleteUrl() {
        return operationFactory.getEnvironment().getAwsCompleteUrl();
    }

    @Override
    public synchronized SCRATCHS3HttpOperation<SCRATCHStreamWrapper> fetchFileOperation(String remoteFilePath) {
        return operationFactory.createGetOperation(remoteFilePath);
    }

    @Override
    public void fetchFile(final String remoteFilePath, final SCRATCHCloudStorageCallback callback) {
        SCRATCHS3HttpOperation<SCRATCHStreamWrapper> operation = fetchFileOperation(remoteFilePath);
        // The subscription comes before start, so the callback is registered before the operation
        // can finish.
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<SCRATCHStreamWrapper>>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<SCRATCHStreamWrapper> value) {
                if (value.isSuccess()) {
                    // On success the callback receives the fetched stream wrapper; on failure it
                    // receives the operation's errors.
                    callback.onSuccess(value.getSuccessValue());
                } else {
                    callback.onFailure(value.getErrors());
                }
            }
        });
        operation.start();
    }

    @Override
    public void writeFile(final String remoteFilePath, final String remoteFilename, final SCRATCHByteArrayStreamWrapper byteArrayBody, final SCRATCHCloudStorageCallback callback) {
        // The put takes path and filename separately, unlike fetch and remove, which take one
        // path.
        SCRATCHS3HttpOperation<Boolean> operation = operationFactory.createPutOperation(remoteFilePath, remoteFilename, byteArrayBody);
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Boolean>>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Boolean> value) {
                if (value.isSuccess()) {
                    // The callback gets the body that was sent, not the Boolean result of the put.
                    callback.onSuccess(byteArrayBody);
                } else {
                    callback.onFailure(value.getErrors());
                }
            }
        });
        operation.start();
    }

    @Override
    public void removeFile(final String remoteFilePath, final SCRATCHCloudStorageCallback callback) {
        SCRATCHS3HttpOperation<Boolean> operation = operationFactory.createDeleteOperation(remoteFilePath);
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Boolean>>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Boolean> value) {
                if (value.isSuccess()) {
                    // A delete has no content to report, so success is signalled with null.
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(value.getErrors());
                }
            }
        });
        operation.start();
    }

}

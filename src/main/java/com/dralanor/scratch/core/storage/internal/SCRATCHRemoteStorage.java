/*
 * Declares remote file operations addressed by string paths. Fetch, write and remove report their
 * outcome later through a callback, and fetchFileOperation returns the fetch as an operation for
 * the caller to drive.
 */
package com.dralanor.scratch.core.storage.internal;

import com.dralanor.scratch.core.io.SCRATCHByteArrayStreamWrapper;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;
import com.dralanor.scratch.core.s3.operation.SCRATCHS3HttpOperation;
import com.dralanor.scratch.core.storage.SCRATCHCloudStorageCallback;

public interface SCRATCHRemoteStorage {

    public String getCompleteUrl();

    public void fetchFile(String remoteFilePath, SCRATCHCloudStorageCallback callback);

    public void writeFile(String remoteFilePath, String remoteFileName, SCRATCHByteArrayStreamWrapper byteArrayBody, SCRATCHCloudStorageCallback callback);

    public void removeFile(String remoteFilePath, SCRATCHCloudStorageCallback callback);

    public SCRATCHS3HttpOperation<SCRATCHStreamWrapper> fetchFileOperation(String remoteFilePath);

}

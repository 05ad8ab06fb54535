/*
 * The listener a remote storage operation reports to, with either the content as a stream wrapper
 * or the operation's errors.
 */
package com.dralanor.scratch.core.storage;

import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;

/**
 * Receives the end of a remote storage call: the content on success (null when there is none),
 * or the errors.
 */
public interface SCRATCHCloudStorageCallback {

    void onSuccess(SCRATCHStreamWrapper content);

    void onFailure(List<SCRATCHOperationError> errors);
}

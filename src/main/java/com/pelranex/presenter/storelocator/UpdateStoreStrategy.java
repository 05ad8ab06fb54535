/*
 * Defines a replaceable step that applies a chosen store number and reports success or failure as
 * an observable operation result.
 */
package com.pelranex.presenter.storelocator;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import javax.annotation.Nonnull;

public interface UpdateStoreStrategy {
    SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull String storeNumber);
}

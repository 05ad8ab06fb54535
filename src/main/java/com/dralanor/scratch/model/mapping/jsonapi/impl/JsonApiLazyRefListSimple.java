/*
 * A lazy ref list whose fetchAll only starts each ref's own fetch. The work happens in
 * FetchAllOperation, which uses the synchronous queue for both of its queues and does not wait for
 * the fetches.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHSimpleOperation;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRef;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRefList;

import java.util.List;

/**
 * A ref list over refs that resolve on their own, such as refs from the included section.
 */
public class JsonApiLazyRefListSimple<T> extends JsonApiLazyRefListAbstract<T> {
    public JsonApiLazyRefListSimple(List<JsonApiLazyRef<T>> delegate) {
        super(delegate);
    }

    /**
     * Starts the fetch of every ref in list order; the operation succeeds once they have all been
     * started.
     */
    @Override
    public SCRATCHOperation<Void> fetchAll() {
        return new FetchAllOperation<>(delegate);
    }

    @Override
    public JsonApiLazyRefList<T> newCopy() {
        return new JsonApiLazyRefListSimple<>(copyDelegate());
    }

    private static class FetchAllOperation<T> extends SCRATCHSimpleOperation<Void> {
        /**
         * This is the delegate list itself, not a copy, so refs added to it before execution are
         * fetched too.
         */
        private final List<JsonApiLazyRef<T>> refs;

        private FetchAllOperation(List<JsonApiLazyRef<T>> refs) {
            super(SCRATCHSynchronousQueue.getInstance(), SCRATCHSynchronousQueue.getInstance());
            this.refs = refs;
        }

        @Override
        public SCRATCHOperationResult<Void> simpleExecute() {
            for (JsonApiLazyRef<T> ref : refs) {
                // Only start is called and each fetch's result is never read, so a failing ref
                // does not fail this operation.
                ref.fetch().start();
            }
            // Success with a null Void value; an empty list succeeds at once with nothing started.
            return new SCRATCHOperationResultResponse<Void>((Void) null);
        }
    }
}

package com.dralanor.scratch.core.pager;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;

/**
 * Iterator for iterating the entire logical elements set. Iterator can be used to ask for the next
 * elements or cancel.
 *
 * @param <T> item types
 */
public interface SCRATCHPageDataIterator<T> extends SCRATCHCancelable {

    /**
     * Indicates if there is another element on the next page
     *
     * @return true if await element can be fetched.
     */
    boolean hasNext();

    /**
     * Fetch the next page of elements
     */
    void next();

    /**
     * Raised when the awaiting element gets fetched. If there was an error getting the next awaiting element,
     * SCRATCHPageData will have errors instead of being a success.
     *
     * @return observable
     */
    SCRATCHObservable<SCRATCHPageData<T>> onNextPageReceived();
}

package com.dralanor.scratch.core.pager;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;

/**
 * Contains items and iterator for access to all items from an entire logical set.
 * <p>
 * You can use the iterator attached to the page data to access all logical elements.
 * <p>
 * A page data object can contain:
 * <ul>
 * <li> A list of items from the page
 * <li> A list of errors that failed the page retrieval
 * </ul>
 *
 * @param <T> item types
 */
public interface SCRATCHPageData<T> {

    /**
     * Iterator for iterating the entire logical elements set. Iterator can be used to ask for the next
     * elements or cancel.
     *
     * @return iterator
     */
    SCRATCHPageDataIterator<T> pageDataIterator();

    /**
     * The list of elements present in the current page.
     *
     * @return elements
     */
    List<? extends T> getItems();

    /**
     * Indicates if the current page contains errors.
     *
     * @return true if errors exist, otherwise false
     */
    boolean hasErrors();

    /**
     * Indicates if the current page is a success. I.E. not containing errors
     *
     * @return true if current page is a success, otherwise false
     */
    boolean isSuccess();

    /**
     * If errors exists for current page, returns the list of errors.
     *
     * @return a list of errors
     */
    List<? extends SCRATCHOperationError> getErrors();
}

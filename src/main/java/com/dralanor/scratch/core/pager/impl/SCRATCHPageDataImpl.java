package com.dralanor.scratch.core.pager.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.operation.SCRATCHCancelledError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.pager.SCRATCHPageData;
import com.dralanor.scratch.core.pager.SCRATCHPageDataIterator;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of {@link SCRATCHPageData}
 *
 * @param <T> item types
 */
public class SCRATCHPageDataImpl<T> implements SCRATCHPageData<T> {
    /**
     * Stays null for pages built by createWithErrors or createCancelled, so getItems returns null
     * on a failed page rather than an empty list.
     */
    private List<? extends T> items;
    /**
     * Stays null for pages built by createSuccess; hasErrors treats both null and an empty list as
     * no errors.
     */
    private List<? extends SCRATCHOperationError> errors;
    private final SCRATCHPageDataIterator<T> pageDataIterator;

    private SCRATCHPageDataImpl(SCRATCHPageDataIterator<T> pageDataIterator) {
        this.pageDataIterator = pageDataIterator;
    }

    /**
     * Creates an success SCRATCHPageDataImpl instance. Will not contain errors.
     *
     * @param iterator iterator used to retrieve the data
     * @param items    list of items
     * @param <T>      item types
     * @return instance
     */
    public static <T> SCRATCHPageDataImpl<T> createSuccess(SCRATCHPageDataIterator<T> iterator, List<? extends T> items) {
        final SCRATCHPageDataImpl<T> impl = new SCRATCHPageDataImpl<>(iterator);
        impl.items = items;
        return impl;
    }

    /**
     * Creates an error SCRATCHPageDataImpl instance. Will not contain items
     *
     * @param iterator iterator used to retrieve the data
     * @param errors   list of errors
     * @param <T>      item types
     * @return instance
     */
    public static <T> SCRATCHPageDataImpl<T> createWithErrors(SCRATCHPageDataIterator<T> iterator, List<SCRATCHOperationError> errors) {
        final SCRATCHPageDataImpl<T> impl = new SCRATCHPageDataImpl<>(iterator);
        impl.errors = errors;
        return impl;
    }

    /**
     * Creates an SCRATCHPageDataImpl instance that indicates that the retrieve operation was cancelled. Will not contain items,
     * but will contain a single {@link com.dralanor.scratch.core.operation.SCRATCHCancelledError}.
     *
     * @param iterator iterator used to retrieve the data
     * @param <T>      item types
     * @return instance
     */
    public static <T> SCRATCHPageDataImpl<T> createCancelled(SCRATCHPageDataIterator<T> iterator) {
        final SCRATCHPageDataImpl<T> impl = new SCRATCHPageDataImpl<>(iterator);
        // The single shared cancelled error makes hasErrors true, so a cancelled page is never
        // reported as a success.
        impl.errors = Collections.<SCRATCHOperationError>singletonList(SCRATCHCancelledError.sharedInstance());
        return impl;
    }

    /**
     * Create a copy of provided item and replace it's iterator with the given one.
     *
     * @param iterator iterator for the new page data
     * @param original original page data
     * @param <T>      item types
     * @return instance
     */
    public static <T> SCRATCHPageDataImpl<T> createCopy(SCRATCHPageDataIterator<T> iterator, SCRATCHPageDataImpl<T> original) {
        // The item and error lists are shared by reference with the original, not copied, so
        // changes to one list are seen by both pages.
        final SCRATCHPageDataImpl<T> impl = new SCRATCHPageDataImpl<>(iterator);
        impl.items = original.items;
        impl.errors = original.errors;
        return impl;
    }

    @Override
    public SCRATCHPageDataIterator<T> pageDataIterator() {
        return pageDataIterator;
    }

    @Override
    public List<? extends T> getItems() {
        return items;
    }

    @Override
    public boolean hasErrors() {
        // A page with an empty error list counts as a success, the same as one with no list at
        // all.
        return SCRATCHCollectionUtils.isNotEmpty(errors);
    }

    @Override
    public boolean isSuccess() {
        return !hasErrors();
    }

    @Override
    public List<? extends SCRATCHOperationError> getErrors() {
        return errors;
    }
}

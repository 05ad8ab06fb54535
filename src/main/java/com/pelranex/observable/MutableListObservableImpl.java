/*
 * Keeps a list as the current value of an observable and applies each change by copying the last
 * emitted list, changing the copy and passing it to notifyEventIfChanged. Copying leaves any list
 * already given to observers untouched, and it is what lets the first addition work when the start
 * value is the immutable empty list.
 */
package com.pelranex.observable;

import com.dralanor.scratch.core.event.SCRATCHObservableImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Observable list that notifies a modified copy of the list on each change.
 */
public class MutableListObservableImpl<T> extends SCRATCHObservableImpl<List<T>> {

    // region Init
    public MutableListObservableImpl() {
        super(true, Collections.emptyList());
    }

    public MutableListObservableImpl(List<T> items) {
        super(true, items);
    }
    // endregion

    // region Public Methods
    public void addAndNotify(T item) {
        List<T> newList = new ArrayList<>((Collection<T>) getLastResult());
        newList.add(item);

        notifyEventIfChanged(newList);
    }

    public void addAllAndNotify(List<T> items) {
        List<T> newList = new ArrayList<>((Collection<T>) getLastResult());
        newList.addAll(items);

        notifyEventIfChanged(newList);
    }

    /**
     * Removes only the first element equal to item, while removeAllAndNotify drops every
     * occurrence of each given item.
     */
    public void removeAndNotify(T item) {
        List<T> newList = new ArrayList<>((Collection<T>) getLastResult());
        newList.remove(item);

        notifyEventIfChanged(newList);
    }

    public void removeAllAndNotify(List<T> itemsToRemove) {
        List<T> newList = new ArrayList<>((Collection<T>) getLastResult());
        newList.removeAll(itemsToRemove);

        notifyEventIfChanged(newList);
    }
    // endregion
}

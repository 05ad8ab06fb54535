/*
 * Sequential operation whose final result is a List, checked element by element against an item
 * class instead of against a single result class. The parent is given a null result class because
 * its single-class check is replaced here.
 */
package com.dralanor.scratch.core.operation;

import java.util.List;

public class SCRATCHSequentialOperationResultList<T> extends SCRATCHSequentialOperation<List<T>> {

    private final Class<T> successfullResultItemsClass;

    public SCRATCHSequentialOperationResultList(Class<T> successfulResultClass) {
        this(successfulResultClass, null, null);
    }

    public SCRATCHSequentialOperationResultList(Class<T> successfullResultClass, SCRATCHOperationQueue operationQueue, SCRATCHDispatchQueue dispatchQueue) {
        // Null is safe here only because validateSuccessfullValueExpectedType is overridden and
        // never reads the parent's class.
        super(null, operationQueue, dispatchQueue);
        this.successfullResultItemsClass = successfullResultClass;
    }

    @Override
    public SCRATCHOperationError validateSuccessfullValueExpectedType(Object successValue) {
        final Class<?> validListClass = List.class;
        // A null final success passes, as in the parent. A null item is not accepted as valid and
        // is reported as an invalid item type.
        if (successValue == null) {
            return null;
        }
        if (!validListClass.isInstance(successValue)) {
            return new SCRATCHError(0, "Cannot automatically convert last sequential block result as OperationResult, last dispatched result is not a List");
        }

        List<?> itemList = (List<?>) successValue;
        int index = 0;
        // Stops at the first bad item. For example, with String items, ["a", 5] reports index 1
        // with Integer, and ["a", null] reports index 1 with "null".
        for (Object item : itemList) {
            if (!successfullResultItemsClass.isInstance(item)) {
                String error = String.format("Cannot automatically convert last sequential block result as OperationResult, item at index `%d` is not a valid type: %s is not assignable from %s", index, successfullResultItemsClass.getCanonicalName(), item == null ? "null" : item.getClass().getCanonicalName());
                return new SCRATCHError(0, error);
            }

            index++;
        }

        return null;
    }
}

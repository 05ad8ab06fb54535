/*
 * A read-only lookup of typed field values, plus the set of fields one transaction wrote.
 */
package com.dralanor.scratch.viewmodel;

import java.io.Serializable;
import java.util.Set;

/**
 * Immutable
 */
public interface Fields extends Serializable {

    <T> T get(FieldInterface<T> field);

    Set<FieldInterface> getTransactionFields();
}

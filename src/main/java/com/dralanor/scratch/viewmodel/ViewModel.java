/*
 * Contract for observable field state: watch one field, a subset or all snapshots, cancel the
 * model, and count attached views.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

public interface ViewModel extends SCRATCHCancelable {

    <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field);

    SCRATCHObservable<Fields> observe(List<? extends FieldInterface> filteredFields);

    SCRATCHObservable<Fields> observeAll();

    void attach();

    void detach();
}

/*
 * Base for use cases that expose state streams, with a helper that makes any such stream emit a
 * pending state before its own values.
 */
package com.pelranex.usecase;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;

public abstract class UseCase<T>
{
  public SCRATCHObservable<SCRATCHStateData<T>> startWithPending(SCRATCHObservable<SCRATCHStateData<T>> observable)
  {
    return observable.startWith(SCRATCHStateData.<T> createPending());
  }
}

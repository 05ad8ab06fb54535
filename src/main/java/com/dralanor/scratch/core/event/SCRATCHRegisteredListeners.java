/*
 * Keeps a set of listeners, each paired with the dispatch queue its notifications run on, and fans
 * a callback out to them. Notifying first snapshots the set under the instance lock and optionally
 * clears it. It then posts one task per listener outside the lock, so listeners that add or remove
 * themselves during a callback do not change the current round. Every add is reported to the
 * monitoring strategy fixed at construction.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.event.monitoringStrategy.SCRATCHNoRegisteredListenersMonitoringStrategy;
import com.dralanor.scratch.core.event.monitoringStrategy.SCRATCHRegisteredListenerMonitoringStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHRegisteredListeners<T> implements SCRATCHDebug.Id
{
    /**
     * Static and mutable. Each instance asks the factory once, in its constructor, so replacing
     * the factory only affects instances created afterwards.
     */
    public static SCRATCHRegisteredListenerMonitoringStrategy.Factory monitoringStrategyFactory = new SCRATCHNoRegisteredListenersMonitoringStrategy.Factory();

    /**
     * Membership follows ListenerWrapper equality, which is the identity of the delegate, never
     * its queue.
     */
    final Set<ListenerWrapper<T>> listenerWrappers = new HashSet<ListenerWrapper<T>>();

    private final SCRATCHRegisteredListenerMonitoringStrategy monitoringStrategy;

    public interface CallbackGenerator<T>
    {
        void executeCallbackForListener(@Nonnull T listener);
    }

    /**
     * Pairs a listener with its queue; only the delegate takes part in equality.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class ListenerWrapper<T>
    {
        @SuppressWarnings({"UnusedDeclaration"})
        public final T delegate;

        public final SCRATCHDispatchQueue dispatchQueue;

        private ListenerWrapper(T delegate, SCRATCHDispatchQueue dispatchQueue)
        {
            this.delegate = delegate;
            this.dispatchQueue = dispatchQueue;
        }

        @Nonnull
        public String toString()
        {
            return "ListenerWrapper{" +
                   "delegate=" + delegate +
                   '}';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            // Delegates are compared by reference, so two equal-but-distinct listener objects are
            // kept as separate entries.
            ListenerWrapper<?> that = (ListenerWrapper<?>) o;

            //noinspection RedundantIfStatement
            if (delegate != that.delegate)
            {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode()
        {
            return delegate.hashCode();
        }
    }

    public SCRATCHRegisteredListeners()
    {
        monitoringStrategy = monitoringStrategyFactory.create();
    }

    public int size()
    {
        return listenerWrappers.size();
    }

    public boolean isEmpty()
    {
        return listenerWrappers.isEmpty();
    }

    public synchronized boolean add(T toAdd)
    {
        // A null queue here maps to the synchronous queue in nullSafeDispatchQueue.
        return add(toAdd, null);
    }

    public synchronized boolean add(T toAdd, @Nullable SCRATCHDispatchQueue dispatchQueue)
    {
        // The monitor is told about every add attempt, including one later rejected as a
        // duplicate.
        monitoringStrategy.monitor(this);
        // If the listener is already present, the set keeps the existing entry and its original
        // queue, and false is returned.
        return listenerWrappers.add(new ListenerWrapper<T>(toAdd, nullSafeDispatchQueue(dispatchQueue)));
    }

    @Nonnull
    @Override
    public String toString()
    {
        return "RegisteredListeners{" +
               "listenerWrappers=" + listenerWrappers +
               '}';
    }

    public synchronized boolean remove(@Nullable T toRemove)
    {
        // The queue in this probe wrapper does not matter, since equality ignores it. A null
        // argument matches nothing and returns false.
        return toRemove != null && listenerWrappers.remove(new ListenerWrapper<T>(toRemove, SCRATCHSynchronousQueue.getInstance()));
    }

    public synchronized void clear()
    {
        listenerWrappers.clear();
    }

    public void notifyAllListeners(CallbackGenerator<T> callbackGenerator)
    {
        notifyAllListeners(callbackGenerator, false);
    }

    /**
     * clear() re-enters the monitor already held, so snapshot and clear happen as one step. A
     * listener added after this step is neither notified nor cleared by the call.
     */
    public void notifyAllListeners(CallbackGenerator<T> callbackGenerator, boolean clearAfterNotify)
    {
        List<ListenerWrapper<T>> listenerWrappersCopy;
        synchronized (this)
        {
            listenerWrappersCopy = new ArrayList<ListenerWrapper<T>>(listenerWrappers);
            if (clearAfterNotify)
            {
                clear();
            }
        }
        for (ListenerWrapper<T> wrapper : listenerWrappersCopy)
        {
            // One task per listener goes to the queue it registered with; the HashSet snapshot
            // gives no particular order.
            wrapper.dispatchQueue.add(new CallExecuteCallbackForListenerQueueTask<T>(callbackGenerator, wrapper.delegate));
        }
    }

    public <S> void notifyAllListenersAndSetLastResult(CallbackGenerator<T> callbackGenerator, boolean clearAfterNotify, AtomicReference<S> lastResult, S result)
    {
        List<ListenerWrapper<T>> listenerWrappersCopy;
        synchronized (this)
        {
            listenerWrappersCopy = new ArrayList<ListenerWrapper<T>>(listenerWrappers);
            if (clearAfterNotify)
            {
                clear();
            }
            // Setting lastResult under the same lock as the snapshot makes the two atomic with
            // respect to add, remove and clear, which lock the same monitor.
            lastResult.set(result);
        }
        for (ListenerWrapper<T> wrapper : listenerWrappersCopy)
        {
            wrapper.dispatchQueue.add(new CallExecuteCallbackForListenerQueueTask<T>(callbackGenerator, wrapper.delegate));
        }
    }

    @Nonnull
    private SCRATCHDispatchQueue nullSafeDispatchQueue(@Nullable SCRATCHDispatchQueue dispatchQueue)
    {
        // A null queue falls back to the shared synchronous queue.
        return dispatchQueue != null ? dispatchQueue : SCRATCHSynchronousQueue.getInstance();
    }

    /**
     * Normal-priority queue task that invokes the callback for one captured listener.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class CallExecuteCallbackForListenerQueueTask<T> extends SCRATCHQueueTaskImpl
    {
        private final CallbackGenerator<T> notifyListenerCallback;
        private final T listener;

        CallExecuteCallbackForListenerQueueTask(CallbackGenerator<T> notifyListenerCallback, T listener)
        {
            super(SCRATCHQueueTask.Priority.NORMAL);
            this.notifyListenerCallback = notifyListenerCallback;
            this.listener = listener;
        }

        @Override
        public void run()
        {
            notifyListenerCallback.executeCallbackForListener(listener);
        }

        @Override
        public String getDebugId()
        {
            return "CallExecuteCallbackForListenerQueueTask@" + SCRATCHDebug.getDebugId(listener);
        }
    }

    @Override
    public String getDebugId()
    {
        // The snapshot is taken under the lock so the string is built without holding it.
        List<ListenerWrapper<T>> listenerWrappersCopy;
        synchronized (this)
        {
            listenerWrappersCopy = new ArrayList<ListenerWrapper<T>>(listenerWrappers);
        }

        // Ids are followed by a trailing comma: two listeners with ids a and b give "[a,b,]", and
        // no listeners give "[]". The 2000 is only the builder's starting capacity.
        StringBuilder sb = new StringBuilder(2000);
        sb.append("[");
        for (ListenerWrapper wrapper : listenerWrappersCopy)
        {
            sb.append(SCRATCHDebug.getDebugId(wrapper.delegate));
            sb.append(",");
        }
        sb.append("]");

        return sb.toString();
    }
}

/*
 * Provides a bounded, lock-guarded object pool for reusing instances.
 */
package com.dralanor.scratch.core;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Object pools that keep released instances for reuse.
 */
public final class SCRATCHPools {
    private SCRATCHPools() {
    }

    /**
     * A thread-safe pool holding at most maxPoolSize released instances; acquire returns null when
     * it is empty, and releasing an instance already in the pool is an error.
     */
    public static class SynchronizedPool<T> {
        private final int maxPoolSize;
        private final Deque<T> pool = new ArrayDeque<>();

        public SynchronizedPool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.maxPoolSize = maxPoolSize;
        }

        public synchronized T acquire() {
            // Takes from the front, where release puts instances, so the most recently released
            // one is reused first.
            return pool.pollFirst();
        }

        /**
         * @return true if the instance was kept, false if the pool was full.
         */
        public synchronized boolean release(T instance) {
            // Duplicates are found by identity, not equals, with a scan of the whole pool under
            // the lock.
            for (T pooled : pool) {
                if (pooled == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            // For example with maxPoolSize 2, releasing a and b keeps both, releasing c returns
            // false, and acquire then returns b.
            if (pool.size() >= maxPoolSize) {
                return false;
            }
            pool.addFirst(instance);
            return true;
        }
    }
}

/*
 * Holds a deque that threads change without locks. Each change copies the current ArrayDeque,
 * edits the copy, and publishes it with compareAndSet. Additions go through mutateWhenReady.
 * Removals go through removeWhenReady, which also hands back the removed element. The value getter
 * returns whichever deque was published last.
 */
package com.pelranex.common.helper

import com.dralanor.trikot.foundation.concurrent.AtomicReference

class AtomicArrayDequeReference<T> {
    private val internalReference = AtomicReference(ArrayDeque<T>())
    val value: ArrayDeque<T> get() = internalReference.value

    fun addFirst(element: T) {
        mutateWhenReady {
            // Editing the copy rather than the shared deque keeps other threads from seeing a
            // half-applied change before the swap succeeds.
            val dequeCopy = ArrayDeque(it)
            dequeCopy.addFirst(element)

            dequeCopy
        }
    }

    fun addLast(element: T) {
        mutateWhenReady {
            val dequeCopy = ArrayDeque(it)
            dequeCopy.addLast(element)

            dequeCopy
        }
    }

    /**
     * On an empty deque, ArrayDeque.removeFirst throws NoSuchElementException, and this propagates
     * to the caller without any retry.
     */
    fun removeFirst(): T {
        return removeWhenReady {
            val dequeCopy = ArrayDeque(it)
            val element = dequeCopy.removeFirst()
            dequeCopy to element
        }
    }

    fun removeLast(): T {
        return removeWhenReady {
            val dequeCopy = ArrayDeque(it)
            val element = dequeCopy.removeLast()
            dequeCopy to element
        }
    }

    // Retries on a fresh copy until no concurrent update slipped in between read and swap
    private fun mutateWhenReady(block: (ArrayDeque<T>) -> ArrayDeque<T>): ArrayDeque<T> {
        // The block may run several times, so it must change only the copy it returns.
        val currentValue = value
        val newValue = block(currentValue)
        return if (internalReference.compareAndSet(currentValue, newValue)) {
            newValue
        } else {
            // Each retry is a recursive call that reads the newest published deque again.
            mutateWhenReady(block)
        }
    }

    /**
     * Returns the element from the attempt whose swap succeeded; removed elements from failed
     * attempts are discarded.
     */
    private fun removeWhenReady(block: (ArrayDeque<T>) -> Pair<ArrayDeque<T>, T>): T {
        val currentValue = value
        val (newValue, removedValue) = block(currentValue)
        return if (internalReference.compareAndSet(currentValue, newValue)) {
            removedValue
        } else {
            removeWhenReady(block)
        }
    }
}

/*
 * Collects cancellables in a list that cancel swaps for null under a lock; a null list marks the
 * manager as cancelled.
 */
package com.dralanor.trikot.streams.cancellable

/**
 * Holds cancellables and cancels them all at once. Once cancelled it stays cancelled: anything
 * added afterwards is cancelled right away, so a cancelled manager is replaced, not reused.
 */
class CancellableManager : Cancellable {
    private val lock = Any()
    private var cancellables: MutableList<Cancellable>? = mutableListOf()

    fun <T : Cancellable> add(cancellable: T): T {
        val added = synchronized(lock) { cancellables?.add(cancellable) }
        // Cancels outside the lock, so the cancellable may call back into this manager.
        if (added == null) cancellable.cancel()
        return cancellable
    }

    fun add(block: () -> Unit) {
        add(object : Cancellable {
            override fun cancel() = block()
        })
    }

    override fun cancel() {
        val toCancel = synchronized(lock) {
            val current = cancellables
            cancellables = null
            current
        } ?: return
        // Entries are cancelled in insertion order, outside the lock, and this manager cancels
        // each one at most once.
        toCancel.forEach { it.cancel() }
    }
}

package com.dralanor.trikot.streams.reactive

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * The subscribers of a subject. Values are delivered outside the lock, to the subscribers present
 * when the value was set.
 */
internal class SubjectSubscribers<T> {
    private val lock = Any()
    private var subscriptions = listOf<SubjectSubscription<T>>()
    @Volatile
    var terminated = false
        private set

    @Volatile
    var terminalError: Throwable? = null
        private set

    inner class SubjectSubscriptionImpl(subscriber: Subscriber<in T>, private val onCancel: (Boolean) -> Unit) :
        SubjectSubscription<T>(subscriber) {
        override fun cancel() {
            if (cancelled) return
            cancelled = true
            onCancel(remove(this))
        }
    }

    /** Returns true when it is the first subscriber. */
    fun add(subscription: SubjectSubscription<T>): Boolean = synchronized(lock) {
        subscriptions = subscriptions + subscription
        subscriptions.size == 1
    }

    /** Returns true when no subscriber is left. */
    fun remove(subscription: SubjectSubscription<T>): Boolean = synchronized(lock) {
        val before = subscriptions.size
        subscriptions = subscriptions - subscription
        before != subscriptions.size && subscriptions.isEmpty()
    }

    fun isEmpty() = synchronized(lock) { subscriptions.isEmpty() }

    fun next(value: T) = snapshot().forEach { it.next(value) }

    fun error(error: Throwable) {
        val targets = synchronized(lock) {
            if (terminated) return
            terminated = true
            terminalError = error
            subscriptions.also { subscriptions = emptyList() }
        }
        targets.forEach { it.error(error) }
    }

    fun complete() {
        val targets = synchronized(lock) {
            if (terminated) return
            terminated = true
            subscriptions.also { subscriptions = emptyList() }
        }
        targets.forEach { it.complete() }
    }

    private fun snapshot() = synchronized(lock) { subscriptions }
}

internal abstract class SubjectSubscription<T>(private val subscriber: Subscriber<in T>) : Subscription {
    @Volatile
    var cancelled = false

    override fun request(n: Long) {
        // Push based: values are delivered as they come.
    }

    fun next(value: T) {
        if (!cancelled) subscriber.onNext(value)
    }

    fun error(error: Throwable) {
        if (!cancelled) subscriber.onError(error)
    }

    fun complete() {
        if (!cancelled) subscriber.onComplete()
    }
}

/**
 * Shared logic of the subjects: subscriber list, first/last subscription hooks, terminal states.
 */
abstract class AbstractSubject<T> : ConcretePublisher<T> {
    internal val subscribers = SubjectSubscribers<T>()
    private val hookLock = Any()
    private var starting = false
    private var endPending = false

    override fun subscribe(s: Subscriber<in T>) {
        val subscription = subscribers.SubjectSubscriptionImpl(s) { wasLast -> if (wasLast) lastCancelled() }
        s.onSubscribe(subscription)
        if (subscription.cancelled) return
        if (subscribers.terminated) {
            deliverOnTerminated(subscription)
            return
        }
        val isFirst = subscribers.add(subscription)
        if (isFirst) synchronized(hookLock) { starting = true }
        try {
            onNewSubscription(subscription)
            if (isFirst) onFirstSubscription()
        } finally {
            // A subscriber that cancels while the subject starts (on a value it gets then) ends it
            // once onFirstSubscription has run, so that the two hooks always come in pairs.
            if (isFirst && synchronized(hookLock) { starting = false; endPending.also { endPending = false } } && subscribers.isEmpty()) {
                onNoSubscription()
            }
        }
    }

    private fun lastCancelled() {
        if (synchronized(hookLock) { starting.also { if (it) endPending = true } }) return
        onNoSubscription()
    }

    internal open fun onNewSubscription(subscription: SubjectSubscription<T>) {}

    internal open fun deliverOnTerminated(subscription: SubjectSubscription<T>) {
        val error = subscribers.terminalError
        if (error != null) subscription.error(error) else subscription.complete()
    }

    /** Called when the subscriber count goes from zero to one. */
    protected open fun onFirstSubscription() {}

    /** Called when the last subscriber cancels. */
    protected open fun onNoSubscription() {}
}

/**
 * Hot publisher: each subscriber receives what is published after it subscribed.
 */
open class PublishSubjectImpl<T> : AbstractSubject<T>() {
    /** Publishes a value; nothing is kept, so reading gives null. */
    open var value: T?
        get() = null
        set(value) {
            @Suppress("UNCHECKED_CAST")
            subscribers.next(value as T)
        }

    open var error: Throwable?
        get() = subscribers.terminalError
        set(value) {
            if (value != null) subscribers.error(value)
        }

    fun complete() = subscribers.complete()
}

/**
 * A publisher holding a current value: new subscribers get it first, then every later value.
 * Setting [error] or calling [complete] ends it for every subscriber.
 */
abstract class BehaviorSubject<T> : AbstractSubject<T>() {
    abstract var value: T?

    /** Same as assigning [value]. */
    @JvmName("updateValue")
    fun setValue(value: T?) {
        this.value = value
    }

    abstract var error: Throwable?

    /** Same as assigning [error]. */
    @JvmName("updateError")
    fun setError(error: Throwable?) {
        this.error = error
    }

    abstract fun complete()
}

open class BehaviorSubjectImpl<T>(initialValue: T? = null) : BehaviorSubject<T>() {
    private val lock = Any()
    private var hasValue = initialValue != null
    private var currentValue: T? = initialValue

    override var value: T?
        get() = synchronized(lock) { currentValue }
        set(value) {
            synchronized(lock) {
                if (subscribers.terminated) return
                currentValue = value
                hasValue = true
            }
            @Suppress("UNCHECKED_CAST")
            subscribers.next(value as T)
        }

    override var error: Throwable?
        get() = subscribers.terminalError
        set(value) {
            if (value != null) subscribers.error(value)
        }

    override fun complete() = subscribers.complete()

    internal override fun onNewSubscription(subscription: SubjectSubscription<T>) {
        val (has, current) = synchronized(lock) { hasValue to currentValue }
        @Suppress("UNCHECKED_CAST")
        if (has) subscription.next(current as T)
    }

    internal override fun deliverOnTerminated(subscription: SubjectSubscription<T>) {
        // A completed subject still hands its last value to late subscribers.
        if (subscribers.terminalError == null) onNewSubscription(subscription)
        super.deliverOnTerminated(subscription)
    }
}

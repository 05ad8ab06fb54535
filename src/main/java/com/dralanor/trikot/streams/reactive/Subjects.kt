package com.dralanor.trikot.streams.reactive

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * The subscribers of a subject. Values are delivered outside the lock, to the subscribers present
 * when the value was set. A versioned value is delivered under its subscription's monitor and
 * reaches it at most once, never after a newer one.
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

    /** The first (true) and last (false) subscriptions whose hook has not run yet, in the order they came. */
    private val pendingHooks = ArrayDeque<Boolean>()
    private var runningHooks = false

    inner class SubjectSubscriptionImpl(subscriber: Subscriber<in T>, private val onCancel: () -> Unit) :
        SubjectSubscription<T>(subscriber) {
        override fun cancel() {
            if (cancelled) return
            cancelled = true
            remove(this)
            onCancel()
        }
    }

    fun add(subscription: SubjectSubscription<T>): Boolean = synchronized(lock) {
        if (terminated) return false
        subscriptions = subscriptions + subscription
        if (subscriptions.size == 1) pendingHooks.addLast(true)
        true
    }

    fun remove(subscription: SubjectSubscription<T>) = synchronized(lock) {
        val before = subscriptions.size
        subscriptions = subscriptions - subscription
        if (before != subscriptions.size && subscriptions.isEmpty()) pendingHooks.addLast(false)
    }

    /**
     * Runs the pending hooks in the order they came, one at a time: a call made while another runs
     * them (on this thread or another) leaves its hooks to that one.
     */
    fun runHooks(onFirst: () -> Unit, onNone: () -> Unit) {
        synchronized(lock) { if (runningHooks) return else runningHooks = true }
        try {
            while (true) {
                val first = synchronized(lock) { pendingHooks.removeFirstOrNull() ?: run { runningHooks = false; return } }
                if (first) onFirst() else onNone()
            }
        } catch (e: Throwable) {
            synchronized(lock) { runningHooks = false }
            throw e
        }
    }

    fun next(value: T) = snapshot().forEach { it.next(value) }

    fun next(value: T, version: Long) = snapshot().forEach { it.next(value, version) }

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
    private var lastVersion = -1L

    override fun request(n: Long) {
        // Push based: values are delivered as they come.
    }

    fun next(value: T) {
        if (!cancelled) subscriber.onNext(value)
    }

    /** Delivers [value] unless this subscription already got it or a newer one (atomic with onNext). */
    fun next(value: T, version: Long) = synchronized(this) {
        if (version > lastVersion) {
            lastVersion = version
            next(value)
        }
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

    override fun subscribe(s: Subscriber<in T>) {
        val subscription = subscribers.SubjectSubscriptionImpl(s) { runHooks() }
        s.onSubscribe(subscription)
        if (subscription.cancelled) return
        if (!subscribers.add(subscription)) {
            deliverOnTerminated(subscription)
            return
        }
        try {
            onNewSubscription(subscription)
        } finally {
            // onFirstSubscription and onNoSubscription alternate, whatever the threads: a subscriber
            // that cancels while the subject starts (on a value it gets then) ends it once
            // onFirstSubscription has run.
            runHooks()
        }
    }

    private fun runHooks() = subscribers.runHooks(::onFirstSubscription, ::onNoSubscription)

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
    /** Bumped with [currentValue]: a set racing a subscription's replay still reaches it once, in order. */
    private var version = 0L

    override var value: T?
        get() = synchronized(lock) { currentValue }
        set(value) {
            val setVersion = synchronized(lock) {
                if (subscribers.terminated) return
                currentValue = value
                hasValue = true
                ++version
            }
            @Suppress("UNCHECKED_CAST")
            subscribers.next(value as T, setVersion)
        }

    override var error: Throwable?
        get() = subscribers.terminalError
        set(value) {
            if (value != null) subscribers.error(value)
        }

    override fun complete() = subscribers.complete()

    internal override fun onNewSubscription(subscription: SubjectSubscription<T>) {
        val (has, current, currentVersion) = synchronized(lock) { Triple(hasValue, currentValue, version) }
        @Suppress("UNCHECKED_CAST")
        if (has) subscription.next(current as T, currentVersion)
    }

    internal override fun deliverOnTerminated(subscription: SubjectSubscription<T>) {
        // A completed subject still hands its last value to late subscribers.
        if (subscribers.terminalError == null) onNewSubscription(subscription)
        super.deliverOnTerminated(subscription)
    }
}

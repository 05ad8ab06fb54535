/*
 * Tests the trikot reactive streams: operator chains on a behavior subject, the subject's hooks
 * and replay under concurrency, switchMap, safeCombine, shared, first and Promise. The collect
 * helper subscribes through a cancellable manager and returns a list that fills as values arrive,
 * so each test drives its sources by hand and then reads the list. Most tests push values
 * synchronously on the test thread; two start threads, to race subscriptions against the hooks or
 * a value set against a replay.
 */
package com.dralanor.trikot

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.SubjectSubscription
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class StreamsTest {
    /**
     * With the default manager nothing ever cancels, so the subscription lasts until the test
     * ends; pass a manager to stop delivery early.
     */
    private fun <T> org.reactivestreams.Publisher<T>.collect(cancellableManager: CancellableManager = CancellableManager()) =
        mutableListOf<T>().also { values -> subscribe(cancellableManager) { values.add(it) } }

    @Test
    fun operatorsKeepOrderAndCancellationStopsDelivery() {
        val subject = Publishers.behaviorSubject(1)
        val cancellableManager = CancellableManager()
        // Trace: the initial 1 maps to 10; 2 maps to 20 and is filtered out; 3 gives 30; the
        // second 3 gives 30 again and distinctUntilChanged drops it; 4 gives 40.
        val values = subject.map { it * 10 }.filter { it != 20 }.distinctUntilChanged().collect(cancellableManager)
        listOf(2, 3, 3, 4).forEach { subject.value = it }
        // After the cancel, 5 must not reach the list.
        cancellableManager.cancel()
        subject.value = 5
        assertEquals(listOf(10, 30, 40), values)
    }

    @Test
    fun aSubscriberThatLeavesWhileTheSubjectStartsEndsItAfterItStarted() {
        // As ObservedSettingSubject: the first subscription's hook publishes, then registers a listener.
        val hooks = mutableListOf<String>()
        val subject = object : BehaviorSubjectImpl<Int>() {
            // Setting value inside the hook delivers 1 to the first() subscriber, which settles
            // and cancels while the hook is still running. The cancel queues the none hook, and
            // because runHooks is already running on this thread, none runs only after first
            // returns.
            override fun onFirstSubscription() { value = 1; hooks.add("first") }
            override fun onNoSubscription() { hooks.add("none") }
        }
        // On the second round the subject already holds 1, so the replay in onNewSubscription
        // settles first() and cancels before the subscribe's own runHooks. The cancel's call then
        // runs both queued hooks, still first then none.
        repeat(2) { subject.first() }
        assertEquals(listOf("first", "none", "first", "none"), hooks)
    }

    @Test
    fun theFirstAndNoSubscriptionHooksAlternateWhateverTheThreads() {
        // As ObservedSettingNeverAskAgain: a listener is registered when the first subscription
        // comes, and must have been removed before the next first subscription.
        val started = AtomicBoolean(false)
        val outOfTurn = AtomicInteger()
        val subject = object : BehaviorSubjectImpl<Int>(0) {
            // started flips from false to true on first and back on none; a failed compareAndSet
            // means the same hook ran twice in a row. The yield widens the window for another
            // thread to interleave.
            override fun onFirstSubscription() { if (!started.compareAndSet(false, true)) outOfTurn.incrementAndGet(); Thread.yield() }
            override fun onNoSubscription() { if (!started.compareAndSet(true, false)) outOfTurn.incrementAndGet(); Thread.yield() }
        }
        val threads = List(8) {
            // 8 threads each do 20000 subscribe-then-cancel cycles, each taking the subscriber
            // count from zero to one and back, all racing on the subject's shared hook queue.
            thread { repeat(20000) { CancellableManager().also { subject.subscribe(it) {} }.cancel() } }
        }
        threads.forEach { it.join() }
        assertEquals(0, outOfTurn.get())
        // Every thread's last action was a cancel, so the last hook to run must have been none.
        assertEquals(false, started.get())
    }

    @Test
    fun aValueSetWhileASubscriberIsAddedReachesItOnce() {
        // The value is set on another thread after the subscriber was added, before the replay
        // reads the current value: the set delivers it, and the replay must not repeat it.
        val subject = object : BehaviorSubjectImpl<Int>(1) {
            override fun onNewSubscription(subscription: SubjectSubscription<Int>) {
                // join makes the set finish before the replay. The subscriber is already added, so
                // the set delivers 2 with version 1; the replay then reads version 1, and
                // next(value, version) skips it because 1 is not greater than the subscription's
                // lastVersion. The initial 1 is never delivered.
                thread { value = 2 }.join()
                super.onNewSubscription(subscription)
            }
        }
        assertEquals(listOf(2), subject.collect())
    }

    @Test
    fun switchMapOnlyListensToTheLatestInnerPublisher() {
        val trigger = Publishers.behaviorSubject("a")
        val inners = mapOf("a" to Publishers.behaviorSubject("a1"), "b" to Publishers.behaviorSubject("b1"))
        // switchMap listens to the subject for "a" first, then only to the one for "b" once the
        // trigger changes, so a2, set after the switch, is not delivered.
        val values = trigger.switchMap { inners.getValue(it) }.collect()
        trigger.value = "b"
        inners.getValue("a").value = "a2"
        inners.getValue("b").value = "b2"
        assertEquals(listOf("a1", "b1", "b2"), values)
    }

    @Test
    fun safeCombineWaitsForEverySource() {
        val numbers = Publishers.behaviorSubject<Int>()
        val letters = Publishers.behaviorSubject("x")
        // numbers has no value yet, so nothing is emitted; letters' x is held until numbers gets a
        // value.
        val values = numbers.safeCombine(letters).collect()
        assertEquals(emptyList<Pair<Int, String>>(), values)
        numbers.value = 1
        letters.value = "y"
        // 1 pairs with the held x, then y pairs with the held 1.
        assertEquals(listOf(1 to "x", 1 to "y"), values)
    }

    @Test
    fun sharedUsesOneUpstreamSubscriptionAndReplaysTheLatestValue() {
        var subscriptions = 0
        val upstream = object : BehaviorSubjectImpl<Int>(7) {
            override fun onFirstSubscription() {
                subscriptions++
            }
        }
        // Both collectors sit behind map and shared, so the counter counts subscriptions reaching
        // upstream, not collectors.
        val shared = upstream.map { it + 1 }.shared()
        val first = shared.collect()
        val second = shared.collect()
        upstream.value = 9
        assertEquals(1, subscriptions)
        // Each collector gets 7 + 1 = 8 on subscribing, the second through shared since upstream
        // is subscribed only once, then 9 + 1 = 10.
        assertEquals(listOf(8, 10), first)
        assertEquals(listOf(8, 10), second)
    }

    @Test
    fun firstSettlesOnceAndStopsListening() {
        var upstreamLeft = false
        val source = object : BehaviorSubjectImpl<Int>() {
            override fun onNoSubscription() {
                upstreamLeft = true
            }
        }
        // source holds no value, so the promise stays pending until 1 is set.
        val promise = source.first()
        source.value = 1
        source.value = 2
        assertEquals(1, promise.value)
        // first() leaves after its value, taking the subscriber count to zero, which runs the none
        // hook.
        assertEquals(true, upstreamLeft)
    }

    @Test
    fun promiseResolvesOnceAndChains() {
        var resolveLater: ((Int) -> Unit)? = null
        val promise = Promise.create<Int> { resolve, _ -> resolveLater = resolve }
        val results = mutableListOf<String>()
        // The later resolve with 2 adds nothing: the promise settles once, so only got 1 is
        // recorded.
        promise.onSuccessReturn { Promise.resolve("got $it") }.onSuccess { results.add(it) }
        resolveLater!!(1)
        resolveLater!!(2)
        // A rejected promise skips onSuccessReturn and reaches onErrorReturn, whose message is no.
        Promise.reject<Int>(IllegalStateException("no"))
            .onSuccessReturn { Promise.resolve("never") }
            .onErrorReturn { Promise.resolve("recovered ${it.message}") }
            .onSuccess { results.add(it) }
        assertEquals(listOf("got 1", "recovered no"), results)
        assertEquals(1, promise.value)
    }

    @Test
    fun aChainBlockThatThrowsRejectsTheChainedPromise() {
        var resolveLater: ((Int) -> Unit)? = null
        val failure = IllegalStateException("no")
        // The block throws once the promise resolves; the chained promise must reject with that
        // same exception instance.
        val chained = Promise.create<Int> { resolve, _ -> resolveLater = resolve }.onSuccessReturn<String> { throw failure }
        resolveLater!!(1)
        assertEquals(failure, chained.error)
    }
}

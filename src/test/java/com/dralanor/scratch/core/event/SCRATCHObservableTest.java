/*
 * Tests SCRATCHObservable operators on a SCRATCHBehaviorSubject: map over a subject that replays
 * its latest value, and debounce driven by the mock timer factory. record subscribes on the
 * SCRATCHSynchronousQueue and collects each value into a list, so a value shows up in the list as
 * soon as notifyEvent or a timer advance returns. The configurator kept from setup lets the test
 * move time forward by hand.
 */
package com.dralanor.scratch.core.event;

import static org.junit.Assert.assertEquals;

import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class SCRATCHObservableTest {
    private SCRATCHMockConfiguratorJava configurator;

    @Before
    public void setUp() {
        configurator = SCRATCHMockConfiguratorJava.setup();
    }

    @Test
    public void behaviorSubjectReplaysItsLastValueThenEmitsChangesInOrderThroughMap() {
        // The subscription comes only after 2 has replaced the initial 1, so the replay delivers
        // 2, mapped to 20, and 1 never reaches the list.
        SCRATCHBehaviorSubject<Integer> subject = SCRATCHObservables.behaviorSubject(1);
        subject.notifyEvent(2);
        List<Integer> received = record(subject.map(new SCRATCHFunction<Integer, Integer>() {
            @Override
            public Integer apply(Integer value) {
                return value * 10;
            }
        }));

        subject.notifyEvent(3);
        subject.notifyEvent(4);

        assertEquals(Arrays.asList(20, 30, 40), received);
    }

    @Test
    public void debounceEmitsOnlyTheLastValueOnceTheDelayHasPassedWithoutNewValues() {
        // Created without an initial value, so subscribing replays nothing and the list starts
        // empty.
        SCRATCHBehaviorSubject<String> subject = SCRATCHObservables.behaviorSubject();
        List<String> received = record(subject.debounce(SCRATCHDuration.ofMillis(500)));

        subject.notifyEvent("a");
        configurator.mockTimerFactory().incrementTimeMilliseconds(300);
        subject.notifyEvent("b");
        // Timing: b arrived at 300 ms and the clock now reads 799 ms, which is 499 ms after b and
        // one short of the 500 ms delay. a was replaced by b before its own 500 ms had passed.
        configurator.mockTimerFactory().incrementTimeMilliseconds(499);
        assertEquals(Collections.emptyList(), received);

        // This last millisecond completes 500 ms of quiet after b, so only b is emitted.
        configurator.mockTimerFactory().incrementTime(SCRATCHDuration.ofMillis(1));
        assertEquals(Collections.singletonList("b"), received);
    }

    private static <T> List<T> record(SCRATCHObservable<T> observable) {
        final List<T> received = new ArrayList<>();
        observable.subscribe(new SCRATCHObservable.Callback<T>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, T value) {
                received.add(value);
            }
        }, SCRATCHSynchronousQueue.getInstance());
        return received;
    }
}

/*
 * Tests SCRATCHSequentialOperation, which runs a chain of SCRATCHContinuation steps once start is
 * called. The beginWith step receives a Void result, and each continueWith step receives whatever
 * the step before it dispatched. The last dispatched result becomes the operation's outcome and is
 * published on didFinishEvent, which record captures through the synchronous queue so the lists
 * can be checked right after start. A continueWithSuccess step is skipped when the step before it
 * dispatched an error, and that error becomes the operation's result.
 */
package com.dralanor.scratch.core.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class SCRATCHSequentialOperationTest {
    @Before
    public void setUp() {
        SCRATCHMockConfiguratorJava.setup();
    }

    @Test
    public void continuationsRunInOrderEachGettingThePreviousResult() {
        final List<String> steps = new ArrayList<>();
        // Integer.class sets the type of the operation's result.
        SCRATCHSequentialOperation<Integer> operation = new SCRATCHSequentialOperation<>(Integer.class);
        // Subscribed before start, because the tests expect the whole chain, finish event
        // included, to run inside start.
        List<SCRATCHOperationResult<Integer>> results = record(operation);

        operation.beginWith(new SCRATCHContinuation<Void, Integer>() {
            @Override
            public void then(SCRATCHOperationResult<Void> result, ResultDispatcher<Integer> dispatcher) {
                steps.add("first");
                // The next step runs only after this dispatch and receives 20 as its result.
                dispatcher.dispatchSuccess(20);
            }
        }).continueWith(new SCRATCHContinuation<Integer, Integer>() {
            @Override
            public void then(SCRATCHOperationResult<Integer> result, ResultDispatcher<Integer> dispatcher) {
                steps.add("second got " + result.getSuccessValue());
                // The last step dispatches 20 + 1 = 21, which becomes the operation's success
                // value.
                dispatcher.dispatchSuccess(result.getSuccessValue() + 1);
            }
        });
        operation.start();

        // Both steps ran in order within start, and the second one saw 20.
        assertEquals(Arrays.asList("first", "second got 20"), steps);
        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
        assertEquals(Integer.valueOf(21), results.get(0).getSuccessValue());
    }

    @Test
    public void anErrorSkipsTheSuccessOnlyStepsAndEndsTheOperationInError() {
        final List<String> steps = new ArrayList<>();
        SCRATCHSequentialOperation<Integer> operation = new SCRATCHSequentialOperation<>(Integer.class);
        List<SCRATCHOperationResult<Integer>> results = record(operation);

        operation.beginWith(new SCRATCHContinuation<Void, Integer>() {
            @Override
            public void then(SCRATCHOperationResult<Void> result, ResultDispatcher<Integer> dispatcher) {
                // This error skips the success-only step that follows and ends the operation with
                // error code 7.
                dispatcher.dispatchError(new SCRATCHError(7, "failed"));
            }
        }).continueWithSuccess(new SCRATCHContinuation<Integer, Integer>() {
            @Override
            public void then(SCRATCHOperationResult<Integer> result, ResultDispatcher<Integer> dispatcher) {
                steps.add("success step");
                dispatcher.dispatchSuccess(1);
            }
        });
        operation.start();

        // No step ran after the error, and the single finish result carries the code 7 error
        // dispatched by the first step.
        assertEquals(0, steps.size());
        assertEquals(1, results.size());
        assertFalse(results.get(0).isSuccess());
        assertEquals(7, results.get(0).getErrors().get(0).getCode());
    }

    /**
     * Collects every result published on didFinishEvent. Because the tests expect a size of 1,
     * this also checks that the operation finishes exactly once.
     */
    private static <T> List<SCRATCHOperationResult<T>> record(SCRATCHOperation<T> operation) {
        final List<SCRATCHOperationResult<T>> results = new ArrayList<>();
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<T>>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<T> result) {
                results.add(result);
            }
        }, SCRATCHSynchronousQueue.getInstance());
        return results;
    }
}

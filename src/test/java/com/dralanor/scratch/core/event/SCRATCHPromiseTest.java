/*
 * Tests SCRATCHPromise chaining. onSuccessReturn maps a value to a new promise whose result feeds
 * the next step, and a rejection skips every success step on its way to onError. Both chains start
 * from promises that are already settled, and the assertions follow the chain directly, so the
 * test expects every callback to have run before the chain expression returns.
 */
package com.dralanor.scratch.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SCRATCHPromiseTest {
    @Before
    public void setUp() {
        SCRATCHMockConfiguratorJava.setup();
    }

    @Test
    public void onSuccessReturnChainsPromisesInOrder() {
        final List<String> steps = new ArrayList<>();
        SCRATCHPromise.resolved(2)
                .onSuccessReturn(new SCRATCHFunction<Integer, SCRATCHPromise<String>>() {
                    @Override
                    public SCRATCHPromise<String> apply(Integer value) {
                        steps.add("first " + value);
                        // Multiplication binds before string concatenation, so 2 gives "x" + 4,
                        // which is x4 and not x22.
                        return SCRATCHPromise.resolved("x" + value * 2);
                    }
                })
                .onSuccess(new SCRATCHConsumer<String>() {
                    @Override
                    public void accept(String value) {
                        steps.add("then " + value);
                    }
                });

        assertEquals(Arrays.asList("first 2", "then x4"), steps);
    }

    @Test
    public void aRejectionSkipsTheSuccessStepsAndReachesOnError() {
        final SCRATCHOperationError error = new SCRATCHError(42, "boom");
        final List<Object> reached = new ArrayList<>();
        // The explicit Integer type argument sets the promise's value type, which rejected cannot
        // infer from the error alone.
        SCRATCHPromise.<Integer>rejected(error)
                .onSuccessReturn(new SCRATCHFunction<Integer, SCRATCHPromise<Integer>>() {
                    @Override
                    public SCRATCHPromise<Integer> apply(Integer value) {
                        reached.add("success step");
                        return SCRATCHPromise.resolved(value);
                    }
                })
                .onError(new SCRATCHConsumer<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError received) {
                        reached.add(received);
                    }
                });

        // A single entry shows the success step was skipped. assertSame shows onError received the
        // same error object that was given to rejected, not a wrapped copy.
        assertEquals(1, reached.size());
        assertSame(error, reached.get(0));
    }
}

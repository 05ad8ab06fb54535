/*
 * Reads an observable's current value synchronously. The helpers subscribe a capturing callback on
 * a synchronous queue, cancel the subscription at once, and return whatever value the callback
 * recorded during the subscribe call.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHCapture;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHObservableUtil {

    private SCRATCHObservableUtil() {

    }

    @CheckForNull
    @Nullable
    public static <T> SCRATCHCapture<T> capture(SCRATCHObservable<T> observable) {
        Capture<T> capture = new Capture<>();
        // The synchronous queue lets a value replayed on subscribe reach the capture before
        // subscribe returns; cancelling right away keeps the subscription from lasting.
        SCRATCHObservable.Token token = observable.subscribe(capture, SCRATCHSynchronousQueue.getInstance());
        token.cancel();

        // A recorded null and no event at all both return null, so callers cannot tell them apart.
        final T value = capture.value.get();
        if (value != null) {
            return new SCRATCHCapture<>(value);
        } else {
            return null;
        }
    }

    @CheckForNull
    @Nullable
    public static <T> T captureInnerValueOrNull(SCRATCHObservable<T> observable) {
        Capture<T> capture = new Capture<>();
        // Same process as capture, but on the serial queue's unchecked synchronous queue, and the
        // raw value is returned without a wrapper.
        SCRATCHObservable.Token token = observable.subscribe(capture, SCRATCHSerialQueue.uncheckedSynchronousQueue);
        token.cancel();

        return capture.value.get();
    }

    @FieldsAreNonnullByDefault
    private static class Capture<T> implements SCRATCHObservable.Callback<T> {

        /**
         * Holds only the last event received; if several are delivered during subscribe, the last
         * one wins.
         */
        private final AtomicReference<T> value = new AtomicReference<>();

        @Override
        public void onEvent(@Nonnull SCRATCHObservable.Token token, T t) {
            value.set(t);
        }
    }
}

/*
 * Implements the call-stack service with the JVM's own stack traces, and on construction installs
 * a Validate exception preprocessor that trims Validate's frames from the top of the traces of
 * exceptions it handles, so those traces start at the caller.
 */
package com.dralanor.scratch.core.debug;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import org.stjs.javascript.annotation.EmptyClassShell;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
@EmptyClassShell
public class SCRATCHCallStackServiceImpl implements SCRATCHCallStackService {

    @ParametersAreNonnullByDefault
    private static class ValidateExceptionPreprocessor implements Validate.ExceptionPreprocessor {

        private static final String VALIDATE_CLASSNAME = "com.dralanor.scratch.core.Validate";

        @Override
        @Nonnull
        public RuntimeException preprocessException(RuntimeException exception) {
            final StackTraceElement[] stackTrace = exception.getStackTrace();

            // Looking for the first entry that does NOT come from the validate class
            int validateLastIndex = 0;
            // Counts the leading Validate frames, e.g. frames [Validate, Validate, Caller, Main]
            // stop the index at 2.
            while (validateLastIndex < stackTrace.length && stackTrace[validateLastIndex].getClassName().startsWith(VALIDATE_CLASSNAME)) {
                validateLastIndex++;
            }

            // Nothing to clean
            if (validateLastIndex == stackTrace.length) {
                // Either every frame came from Validate or the trace was empty, so the trace is
                // left untouched rather than emptied.
                return exception;
            }

            // Keeps the frames from the first non-Validate one onward; with index 2 and 4 frames,
            // two frames remain.
            final StackTraceElement[] cleanedStackTrace = new StackTraceElement[stackTrace.length - validateLastIndex];
            System.arraycopy(stackTrace, validateLastIndex, cleanedStackTrace, 0, stackTrace.length - validateLastIndex);
            exception.setStackTrace(cleanedStackTrace);
            return exception;
        }
    }

    /**
     * Every construction calls the static Validate.setExceptionPreprocessor with a fresh
     * preprocessor.
     */
    public SCRATCHCallStackServiceImpl() {
        // The constructor's purpose is to setup the Validate service
        Validate.setExceptionPreprocessor(new ValidateExceptionPreprocessor());
    }

    @Nonnull
    @Override
    public Entry[] getCallStack() {
        StackTraceElement[] originalCallStack = new RuntimeException("").getStackTrace();
        if (originalCallStack.length == 0) {
            return new Entry[0];
        }

        // Frame 0 is this method, where the throwaway exception was built, so it is skipped and
        // the result starts at the caller; an empty trace, which a JVM is allowed to return,
        // yields an empty array.
        Entry[] callStack = new Entry[originalCallStack.length - 1];
        for (int i = 1; i < originalCallStack.length; i++) {
            StackTraceElement element = originalCallStack[i];
            callStack[i - 1] = new Entry(element.toString(), element.getClassName());
        }

        return callStack;
    }
}

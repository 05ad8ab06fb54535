package com.dralanor.scratch.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec validation class is made to run error checks against a specification
 *
 * A spec validator is expected to extend this class and to implement the {@link #createAllTests()} function
 * with all checkable errors.
  */
public abstract class SCRATCHSpecValidation {
    protected final List<String> errors = new ArrayList<>();
    protected String currentTestName;
    private final List<Test> allTests = new ArrayList<>();

    public SCRATCHSpecValidation() {

    }

    /**
     * Validate the current spec.
     *
     * The spec is valid if this function returns true or if {@link #getErrors()} returns an empty string.
     *
     * @return true if no errors were found
     */
    public boolean isSpecValid() {
        // Tests are registered on every call, so calling this twice runs each test twice and keeps
        // the earlier errors in the list.
        createAllTests();

        for (Test test : allTests) {
            try {
                validate(test);
            } catch (Throwable e) {
                // The test name is logged before rethrowing so the failing test shows up in
                // getErrors() even though validation stops here.
                logError("An uncaught exception occurred while validating", "%s", test.name());
                throw e;
            }
        }

        return errors.isEmpty();
    }

    /**
     * Create all tests
     */
    abstract public void createAllTests();

    /**
     * Add a test to be run
     *
     * @param name The name of the test
     * @param test The runnable to execute
     */
    public void createTest(String name, Runnable test) {
        this.allTests.add(new Test(name, test));
    }

    protected void validate(Test test) {
        // logError prefixes every message with this name, so it must be set before the test body
        // runs.
        currentTestName = test.name();
        test.run();
    }

    /**
     * The errors logged
     */
    public String getErrors() {
        // Each error ends with a newline, so two errors give "a\nb\n" and no errors give an empty
        // string.
        StringBuilder result = new StringBuilder();
        for (String error : errors) {
            result.append(error).append("\n");
        }
        return result.toString();
    }

    public void validateEquals(Object a, Object b) {
        validateEquals(a, b, null);
    }

    public void validateEquals(Object a, Object b, String message) {
        // The reference check covers two nulls; when only b is null, a.equals(null) is false and
        // an error is logged.
        if (a != b) {
            if (a == null || !a.equals(b)) {
                logError(message, "Expected value is not matching. Expected value: '%s', Current value: '%s'", a, b);
            }
        }
    }

    public void validateNotNull(Object object, String message) {
        if (object == null) {
            logError(message, "Object is null");
        }
    }

    public void fail(String message) {
        logError(message, "");
    }

    public void logSimpleError(String message) {
        logError(message, "");
    }

    protected void logError(String extraInfo, String format, Object... args) {
        // Before any test has run, the header starts with "null: ".
        String header = this.currentTestName + ": ";
        if (!SCRATCHStringUtils.isNullOrEmpty(extraInfo)) {
            header += extraInfo + " => ";
        }

        // The format goes through String.format, so a literal '%' in it must be written as "%%".
        errors.add(header + String.format(format, args));
    }

    /**
     * Wraps a runnable with the name used as the header of the errors it logs.
     */
    static public class Test implements Runnable {
        private final String name;
        private final Runnable runnable;

        public Test(String name, Runnable runnable) {
            this.name = name;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            runnable.run();
        }

        public String name() {
            return name;
        }

    }
}

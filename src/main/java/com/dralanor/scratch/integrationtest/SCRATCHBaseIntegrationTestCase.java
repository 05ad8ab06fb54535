package com.dralanor.scratch.integrationtest;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Runs a named test method by reflection and waits until the test calls testCompleted or ten
 * seconds pass.
 */
public abstract class SCRATCHBaseIntegrationTestCase implements SCRATCHIntegrationTestCase {
    protected final SCRATCHServiceFactory serviceFactory;
    protected final SCRATCHIntegrationTestsUserInput userInput;

    private final List<String> errorMessages;
    private final Semaphore semaphore;

    public SCRATCHBaseIntegrationTestCase(SCRATCHServiceFactory serviceFactory, SCRATCHIntegrationTestsUserInput userInput) {
        this.serviceFactory = serviceFactory;
        this.userInput = userInput;

        errorMessages = new ArrayList<>();
        semaphore = new Semaphore(1);
    }

    @Override
    public List<String> runTest(String testMethodName) {
        // The same list is cleared and returned on every run, so keep a copy before starting
        // another run.
        errorMessages.clear();
        try {
            // Removes any permit left over, so the wait below can succeed only after
            // testCompleted releases one.
            semaphore.drainPermits();
            // The method must be declared on the concrete class, take no arguments and be
            // accessible; inherited methods are not found.
            getClass().getDeclaredMethod(testMethodName).invoke(this);
            if (!semaphore.tryAcquire(1, 10, TimeUnit.SECONDS)) {
                logErrorMessage("Test Timeout");
            }
        } catch (InterruptedException e) {
            logErrorMessage(e.getMessage());
        } catch (InvocationTargetException e) {
            // The message of the exception the test threw is recorded, not the wrapper's.
            logErrorMessage(e.getCause().getMessage());
        } catch (NoSuchMethodException e) {
            logErrorMessage(e.getMessage());
        } catch (IllegalAccessException e) {
            logErrorMessage(e.getMessage());
        }

        return errorMessages;
    }

    /**
     * Must be called exactly once per run; a call arriving late, during a later run, makes that
     * run stop waiting.
     */
    protected void testCompleted() {
        semaphore.release();
    }

    protected void logErrorMessage(String errorMessage) {
        errorMessages.add(errorMessage);
    }
}

/*
 * Checked exception carrying the fixed message "Test skipped".
 */
package com.dralanor.scratch.integrationtest;

public class SCRATCHIntegrationTestSkippedException extends Exception {
    public SCRATCHIntegrationTestSkippedException() {
        super("Test skipped");
    }
}

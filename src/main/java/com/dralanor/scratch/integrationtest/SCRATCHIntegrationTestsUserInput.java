/*
 * Lets integration tests ask for text input or for a yes/no answer, each with a title and message.
 */
package com.dralanor.scratch.integrationtest;

public interface SCRATCHIntegrationTestsUserInput {
    String ask(String title, String message);
    boolean askYesNo(String title, String message);
}

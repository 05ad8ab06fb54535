/*
 * Lets a runner start one test method by name and get back the list of error messages.
 */
package com.dralanor.scratch.integrationtest;

import java.util.List;

public interface SCRATCHIntegrationTestCase {
    List<String> runTest(String testMethodName);
}

/*
 * Supplies integration tests with an instance typed by the class they pass in.
 */
package com.dralanor.scratch.integrationtest;

public interface SCRATCHServiceFactory {
    <T> T getInstance(Class<T> clazz);
}

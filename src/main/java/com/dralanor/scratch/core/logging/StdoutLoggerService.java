/*
 * Prints each log call to standard output as one line, naming the level and tag when they are
 * given.
 */
package com.dralanor.scratch.core.logging;

public class StdoutLoggerService implements SCRATCHLoggerService {

    @Deprecated
    @Override
    public void log(String message) {
        System.out.println("LOG: "+message);
    }

    @Override
    public void log(SCRATCHLogLevel logLevel, String message) {
        System.out.println(String.format("LOG - LEVEL=%s - %s", logLevel, message));
    }

    @Override
    public void log(SCRATCHLogLevel logLevel, String tag, String message) {
        System.out.println(String.format("LOG - LEVEL=%s - TAG=%s - %s", logLevel, tag, message));
    }

    @Override
    public void log(SCRATCHLogLevel logLevel, String tag, String message, Throwable throwable) {
        // The line is printed first, then printStackTrace writes the trace to standard error; a
        // null throwable throws NullPointerException here.
        System.out.println(String.format("LOG - LEVEL=%s - TAG=%s - %s", logLevel, tag, message));
        throwable.printStackTrace();
    }
}

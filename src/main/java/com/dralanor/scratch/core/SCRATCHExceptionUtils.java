/*
 * Captures a throwable's printStackTrace output as a string by writing through a PrintWriter into
 * an in-memory StringWriter.
 */
package com.dralanor.scratch.core;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.stjs.javascript.annotation.STJSBridge;

@STJSBridge
public class SCRATCHExceptionUtils {

    public static String extractExceptionCallStack(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Flushing before reading makes buffered output reach the StringWriter.
        printWriter.flush();
        return stringWriter.toString();
    }

}
